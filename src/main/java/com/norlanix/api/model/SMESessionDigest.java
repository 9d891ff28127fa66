/*
 * Holds a message digest, a draft digest, a digest type, and a mention group made of text, message
 * id, sender name, type and a string list. setAtMsg and clearAtMsg set or reset most of the
 * mention fields together. The class is Parcelable, and its parcel constructor reads fields in the
 * order writeToParcel writes them.
 */
package com.norlanix.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanix.utils.SMENoProGuard;

import java.util.List;

public class SMESessionDigest implements Parcelable, SMENoProGuard {

    private String msgDigest;
    private String draftDigest;
    private String atDigest;
    private String atMsgId;
    private String atSenderName;
    private int atType;
    private List<String> atFeeds;
    private int digestType;

    public static final Creator<SMESessionDigest> CREATOR = new Creator<SMESessionDigest>() {
        @Override
        public SMESessionDigest createFromParcel(Parcel in) {
            return new SMESessionDigest(in);
        }

        @Override
        public SMESessionDigest[] newArray(int size) {
            return new SMESessionDigest[size];
        }
    };

    public SMESessionDigest() {

    }

    /**
     * Resets the mention text, string list and message id to null and atType to 0, but leaves
     * atSenderName, msgDigest, draftDigest and digestType untouched.
     */
    public void clearAtMsg() {
        atDigest = null;
        atType = 0;
        atFeeds = null;
        atDigest = null;
        atMsgId = null;
    }

    /**
     * Sets four mention fields in one call; atSenderName is not among them and keeps its old
     * value. The list reference is stored as given.
     */
    public void setAtMsg(String digest, int type, List<String> feedList,String atMsgId) {
        atDigest = digest;
        atType = type;
        atFeeds = feedList;
        this.atMsgId = atMsgId;
    }

    public String getMsgDigest() {
        return msgDigest;
    }

    public void setMsgDigest(String msgDigest) {
        this.msgDigest = msgDigest;
    }

    public String getDraftDigest() {
        return draftDigest;
    }

    public void setDraftDigest(String draftDigest) {
        this.draftDigest = draftDigest;
    }

    public String getAtDigest() {
        return atDigest;
    }

    public void setAtDigest(String atDigest) {
        this.atDigest = atDigest;
    }

    public String getAtSenderName() {
        return atSenderName;
    }

    public void setAtSenderName(String atSenderName) {
        this.atSenderName = atSenderName;
    }

    public int getAtType() {
        return atType;
    }

    public void setAtType(int atType) {
        this.atType = atType;
    }

    public List<String> getAtFeeds() {
        return atFeeds;
    }

    public void setAtFeeds(List<String> atFeeds) {
        this.atFeeds = atFeeds;
    }

    public int getDigestType() {
        return digestType;
    }

    public void setDigestType(int digestType) {
        this.digestType = digestType;
    }

    public String getAtMsgId() {
        return atMsgId;
    }

    public void setAtMsgId(String atMsgId) {
        this.atMsgId = atMsgId;
    }

    /**
     * Reads in the same order writeToParcel writes; atMsgId comes last on both sides even though
     * it is declared earlier.
     */
    protected SMESessionDigest(Parcel in) {
        msgDigest = in.readString();
        draftDigest = in.readString();
        atDigest = in.readString();
        atSenderName = in.readString();
        atType = in.readInt();
        // A null list written by writeStringList comes back as null, so an unset atFeeds survives
        // the round trip.
        atFeeds = in.createStringArrayList();
        digestType = in.readInt();
        atMsgId = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgDigest);
        dest.writeString(draftDigest);
        dest.writeString(atDigest);
        dest.writeString(atSenderName);
        dest.writeInt(atType);
        dest.writeStringList(atFeeds);
        dest.writeInt(digestType);
        dest.writeString(atMsgId);
    }

}
