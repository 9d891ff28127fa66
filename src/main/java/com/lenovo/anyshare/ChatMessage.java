/*
 * ChatMessage wraps an optional SMEMsg together with its ChatUser, a fallback text and a pending
 * flag. The text, the local id and the self check all read through to the message when one is set,
 * and fall back to plain values when it is not.
 */
package com.lenovo.anyshare;

import com.norlanix.api.enums.SMEMsgType;
import com.norlanix.api.model.SMEMsg;
import com.norlanix.api.model.SMETextMsg;
import com.talnero.livesdk.remote.data.ChatUser;

public class ChatMessage {
    private ChatUser chatUser;
    private String fallbackText;
    private boolean pending;
    private SMEMsg msg;

    public ChatMessage() {

    }

    public ChatUser getChatUser() {
        return chatUser;
    }

    public void setChatUser(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    public SMEMsg getMsg() {
        return msg;
    }

    public void setMsg(SMEMsg msg) {
        this.msg = msg;
    }

    /**
     * Returns fallbackText when msg is null or not of type TEXT, so the cast below is reached only
     * for TEXT messages.
     */
    public String getText() {
        if (msg == null || msg.getMsgType() != SMEMsgType.TEXT) {
            return fallbackText;
        }
        SMETextMsg t = (SMETextMsg) msg;
        return t.getText();
    }

    /**
     * Gives an empty string, not null, when no message is set.
     */
    public String getMsgLocalId() {
        if (msg != null)
            return msg.getMsgLocalId();
        return "";
    }

    /**
     * Compares the sender id with AccountManager's current user id; without a message the answer
     * is false.
     */
    public boolean isSelf() {
        if (msg != null)
            return msg.getMsgFrom().equals(AccountManager.getUserId());
        return false;
    }

    public void setPending(boolean v) {
        pending = v;
    }
}
