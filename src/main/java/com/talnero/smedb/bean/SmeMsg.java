/*
 * Mutable holder for one message record: a string local id, a numeric id, sender and receiver ids,
 * a session id, create and update times, chat type, message type, extension text, app id, content
 * and status. Each field is read and set through its own final getter and setter with no checks,
 * so strings start as null and numeric fields as 0 until set. The extension key is the only fixed
 * value, and toString renders every field, that key included, for logging.
 */
package com.talnero.smedb.bean;

public final class SmeMsg {
    /**
     * Kept as text, separate from the numeric msgId below; nothing here links the two or checks
     * them against each other.
     */
    private String msgLocalId;
    private long msgId;
    private String msgFrom;
    private String msgTo;
    private String sessionId;
    private long msgCreateTime;
    private long msgUpdateTime;
    private int msgChatType;
    private int msgType;
    private String msgExt;
    private String msgAppId;
    private String msgContent;
    private int msgStatus;

    /**
     * Fixed to "ext" for every instance and exposed only through getProtoKeyExt, so it has no
     * setter and cannot differ between messages.
     */
    private final String protoKeyExt = "ext";

    public final String getMsgLocalId() {
        return this.msgLocalId;
    }

    public final void setMsgLocalId(String msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final String getMsgFrom() {
        return this.msgFrom;
    }

    public final void setMsgFrom(String msgFrom) {
        this.msgFrom = msgFrom;
    }

    public final String getMsgTo() {
        return this.msgTo;
    }

    public final void setMsgTo(String msgTo) {
        this.msgTo = msgTo;
    }

    public final String getSessionId() {
        return this.sessionId;
    }

    public final void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public final long getMsgCreateTime() {
        return this.msgCreateTime;
    }

    public final void setMsgCreateTime(long msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public final long getMsgUpdateTime() {
        return this.msgUpdateTime;
    }

    public final void setMsgUpdateTime(long msgUpdateTime) {
        this.msgUpdateTime = msgUpdateTime;
    }

    public final int getMsgChatType() {
        return this.msgChatType;
    }

    public final void setMsgChatType(int msgChatType) {
        this.msgChatType = msgChatType;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public final String getMsgContent() {
        return this.msgContent;
    }

    public final void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public final int getMsgStatus() {
        return this.msgStatus;
    }

    public final void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public final String getProtoKeyExt() {
        return this.protoKeyExt;
    }

    public final String getMsgExt() {
        return this.msgExt;
    }

    public final void setMsgExt(String msgExt) {
        this.msgExt = msgExt;
    }

    public final String getMsgAppId() {
        return this.msgAppId;
    }

    public final void setMsgAppId(String msgAppId) {
        this.msgAppId = msgAppId;
    }

    @Override
    public String toString() {
        // Concatenates the fields in declaration order, printing null strings as "null" and unset
        // numbers as 0, so a fresh object shows msgId=0 and msgStatus=0.
        return "SmeMsg(msgLocalId=" + this.msgLocalId + ", msgId=" + this.msgId + ", msgFrom=" + this.msgFrom + ", msgTo=" + this.msgTo + ", sessionId=" + this.sessionId + ", msgCreateTime=" + this.msgCreateTime + ", msgUpdateTime=" + this.msgUpdateTime + ", msgChatType=" + this.msgChatType + ", msgType=" + this.msgType + ", msgExt=" + this.msgExt + ", msgAppId=" + this.msgAppId + ", msgContent=" + this.msgContent + ", msgStatus=" + this.msgStatus + ", protoKeyExt=" + this.protoKeyExt + ')';
    }
}
