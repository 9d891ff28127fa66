/*
 * Represents a text chat message that stores its text and an optional extension string as a JSON
 * object in the inherited message content, and can be passed between Android components as a
 * Parcelable. The constructors and setText build that JSON through getTextJson, and
 * parseJsonContent reads it back into the text field and the message extension. The parcel form
 * writes the parent fields first and then the text; the private parcel constructor reads them back
 * in that same order.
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

public class SMETextMsg extends SMEMsg {
    private static final String TAG = "SMETextMsg";

    /**
     * Set by parseJsonContent and by parcel reading; the constructors and setText write only the
     * JSON content.
     */
    private String text;

    public SMETextMsg() {
        setMsgType(SMEMsgType.TEXT);
    }

    public SMETextMsg(String text, SMEMsgType type, SMEChatType chatType, String ext) {
        setMsgType(type);
        setMsgChatType(chatType);
        setMsgContent(getTextJson(text, ext));
    }

    public String getText() {
        return text;
    }

    /**
     * Rebuilds the whole content JSON with no extension, so any extension stored there before is
     * dropped.
     */
    public void setText(String text) {
        setMsgContent(getTextJson(text, null));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.text);
    }

    /**
     * Must read fields in the order writeToParcel wrote them, parent fields first and then text,
     * or the values shift.
     */
    private SMETextMsg(Parcel in) {
        super(in);
        this.text = in.readString();
    }

    public static final Parcelable.Creator<SMETextMsg> CREATOR = new Parcelable.Creator<SMETextMsg>() {
        @Override
        public SMETextMsg createFromParcel(Parcel source) {
            return new SMETextMsg(source);
        }

        @Override
        public SMETextMsg[] newArray(int size) {
            return new SMETextMsg[size];
        }
    };

    @Override
    public String getRecommendDesc() {
        return getText();
    }

    /**
     * Missing keys give empty strings; content that is not valid JSON is logged and leaves text
     * and extension unchanged.
     */
    @Override
    protected void parseJsonContent() {
        try {
            JSONObject jsonObject = new JSONObject(getMsgContent());
            this.text = jsonObject.optString("text", "");
            String ext = jsonObject.optString("ext", "");
            setMsgExt(ext);
        } catch (Exception e) {
            Logger.debug(TAG, e);
        }
    }

    /**
     * Empty or null values are left out, so text "hi" with a null ext gives {"text":"hi"}, and
     * both empty give {}.
     */
    private String getTextJson(String text, String ext) {
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(text)) {
                jsonObject.put("text", text); //文字消息
            }
            if (!TextUtils.isEmpty(ext)) {
                jsonObject.put("ext", ext); //业务扩展属性
            }
        } catch (JSONException e) {
            Logger.debug(TAG, e);
        }
        return jsonObject.toString();
    }


}
