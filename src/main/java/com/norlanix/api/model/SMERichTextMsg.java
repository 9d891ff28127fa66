/*
 * A rich-text message whose content is stored as a JSON string. The four-argument constructor
 * packs the rich text and ext into that JSON, and parseJsonContent reads them back into
 * richContent and the message's ext. Parcelling writes the base fields and then richContent, and
 * the private parcel constructor reads them back in that same order. getRecommendDesc, used as a
 * session's digest, returns richContent.
 */
package com.norlanix.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lenovo.anyshare.Logger;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Rich text message; like SMETextMsg its content is a JSON object with optional "text" (here the
 * rich content) and "ext" keys.
 */
public class SMERichTextMsg extends SMEMsg {
    private static final String TAG = "SMERichTextMsg";

    private String richContent;

    public SMERichTextMsg() {
        setMsgType(SMEMsgType.RICH_TEXT);
    }

    public SMERichTextMsg(String richContent, SMEMsgType type, SMEChatType chatType, String ext) {
        setMsgType(type);
        setMsgChatType(chatType);
        // richContent itself is not set here; getRichContent stays null until parseJsonContent
        // runs.
        setMsgContent(getContentJson(richContent, ext));
    }

    public String getRichContent() {
        return richContent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Must stay in step with the read order in the parcel constructor below.
        dest.writeString(this.richContent);
    }

    private SMERichTextMsg(Parcel in) {
        super(in);
        this.richContent = in.readString();
    }

    public static final Parcelable.Creator<SMERichTextMsg> CREATOR = new Parcelable.Creator<SMERichTextMsg>() {
        @Override
        public SMERichTextMsg createFromParcel(Parcel source) {
            return new SMERichTextMsg(source);
        }

        @Override
        public SMERichTextMsg[] newArray(int size) {
            return new SMERichTextMsg[size];
        }
    };

    @Override
    public String getRecommendDesc() {
        return getRichContent();
    }

    @Override
    protected void parseJsonContent() {
        try {
            JSONObject jsonObject = new JSONObject(getMsgContent());
            // Missing keys give "" rather than null; unparsable content is logged and leaves both
            // values unchanged.
            this.richContent = jsonObject.optString("text", "");
            setMsgExt(jsonObject.optString("ext", ""));
        } catch (Exception e) {
            Logger.debug(TAG, e);
        }
    }

    private String getContentJson(String richContent, String ext) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Empty values are left out, so ("", "") gives "{}", which parses back to "" for both.
            if (!TextUtils.isEmpty(richContent)) {
                jsonObject.put("text", richContent);
            }
            if (!TextUtils.isEmpty(ext)) {
                jsonObject.put("ext", ext);
            }
        } catch (JSONException e) {
            Logger.debug(TAG, e);
        }
        return jsonObject.toString();
    }
}
