/*
 * Models one conversation as a Parcelable holding both party ids, unread count, chat type, a
 * server message id and a local message id, a digest string, delivery and session status, a time
 * and an extra string. Fields are plain values behind accessors, and only the parcel methods add
 * logic. The parcel constructor reads fields in the order writeToParcel writes them, which differs
 * from the declaration order.
 */
package com.norlanix.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.enums.SMESessionStatus;
import com.norlanix.utils.SMENoProGuard;

public class SMESession implements Parcelable, SMENoProGuard {
    public static final Creator<SMESession> CREATOR = new Creator<SMESession>() {
        @Override
        public SMESession createFromParcel(Parcel in) {
            return new SMESession(in);
        }

        @Override
        public SMESession[] newArray(int size) {
            return new SMESession[size];
        }
    };
    private String sessionsId;
    private String talkerId;//对方ID
    private String myId;//用户id
    private int unreadCount = 0;//未读消息数
    /**
     * Defaults to SENDING and is parceled as its 1 to 7 code.
     */
    private SMEMsgStatus msgStatus = SMEMsgStatus.SENDING;//消息发送状态：发送、已发送、接收后已读、接受后浏览
    private SMESessionStatus sessionStatus = SMESessionStatus.NORMAL;
    /**
     * Has no default, unlike the status fields, so it must be set before writeToParcel calls
     * ordinal on it.
     */
    private SMEChatType chatType;
    private long msgId;
    private String localMsgId;
    private String digest;
    /**
     * Starts at -1 rather than 0 until setSessionTime is called.
     */
    private long sessionTime = -1;//此字段内部使用
    private String sessionExtra; //会话扩展字段

    public SMESession() {
    }

    /**
     * Order must match writeToParcel: session id, my id, talker id, unread count, time, chat type,
     * extra, server id, local id, digest, then the two status codes.
     */
    protected SMESession(Parcel in) {
        sessionsId = in.readString();
        myId = in.readString();
        talkerId = in.readString();
        unreadCount = in.readInt();
        sessionTime = in.readLong();
        // Chat type travels as an enum ordinal rather than as getChatType, so both sides must
        // share the same constant order; a value outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        chatType = SMEChatType.values()[in.readInt()];
        sessionExtra = in.readString();
        msgId = in.readLong();
        localMsgId = in.readString();
        digest = in.readString();
        // Unknown codes fall back to SENT here and to NORMAL on the next line, through the enum
        // decoders.
        msgStatus = SMEMsgStatus.getSMEMsgStatus(in.readInt());
        sessionStatus = SMESessionStatus.getSMEMsgStatus(in.readInt());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sessionsId);
        dest.writeString(myId);
        dest.writeString(talkerId);
        dest.writeInt(unreadCount);
        dest.writeLong(sessionTime);
        // Writes the ordinal; for the current constants it equals getChatType, so GROUP writes 2.
        dest.writeInt(chatType.ordinal());
        dest.writeString(sessionExtra);
        dest.writeLong(msgId);
        dest.writeString(localMsgId);
        dest.writeString(digest);
        // Both statuses are written as their own codes, not ordinals, to match the decoders in the
        // parcel constructor.
        dest.writeInt(msgStatus.getStatus());
        dest.writeInt(sessionStatus.getStatus());
    }

    public String getSessionsId() {
        return sessionsId;
    }

    public void setSessionsId(String sessionsId) {
        this.sessionsId = sessionsId;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }


    public SMEChatType getChatType() {
        return chatType;
    }

    public void setChatType(SMEChatType chatType) {
        this.chatType = chatType;
    }


    public long getSessionTime() {
        return sessionTime;
    }

    public void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public String getSessionExtra() {
        return sessionExtra;
    }

    public void setSessionExtra(String sessionExtra) {
        this.sessionExtra = sessionExtra;
    }

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getTalkerId() {
        return talkerId;
    }

    public void setTalkerId(String talkerId) {
        this.talkerId = talkerId;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getLocalMsgId() {
        return localMsgId;
    }

    public void setLocalMsgId(String msgId) {
        this.localMsgId = msgId;
    }

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public SMEMsgStatus getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(SMEMsgStatus msgStatus) {
        this.msgStatus = msgStatus;
    }

    public SMESessionStatus getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(SMESessionStatus sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    @Override
    public String toString() {
        return "SMESession{" +
                "sessionsId='" + sessionsId + '\'' +
                ", talkerId='" + talkerId + '\'' +
                ", myId='" + myId + '\'' +
                ", unreadCount=" + unreadCount +
                ", chatType=" + chatType +
                ", sessionTime=" + sessionTime +
                ", sessionExtra='" + sessionExtra + '\'' +
                ", msgId='" + msgId + '\'' +
                ", localMsgId='" + localMsgId + '\'' +
                ", digest='" + digest + '\'' +
                ", msgStatus='" + msgStatus + '\'' +
                ", sessionStatus='" + sessionStatus + '\'' +
                '}';
    }


}
