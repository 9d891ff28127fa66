/*
 * Mutable holder for one conversation row, read and written by SmeSessionDao, where each field
 * maps to one sme_session column. For example, sessionsId maps to SESSION_ID, appId to
 * SESSION_APP_ID, sessionStatus to STATUS and sessionExtra to SESSION_EXT. Accessors are plain
 * final getters and setters without validation, so strings default to null and numbers to 0.
 */
package com.talnero.smedb.bean;

public final class SmeSession {
    /**
     * Key the DAO matches on for updates, existence checks and deletes, through the SESSION_ID
     * column.
     */
    private String sessionsId;
    private String myId;
    private String talkerId;
    /**
     * The DAO does not write a negative value, so setting -1 before an update leaves the stored
     * UNREAD_COUNT as it is; reading a row back always fills this from the column.
     */
    private int unreadCount;
    private int chatType;
    private int sessionStatus;
    private int msgStatus;
    private long sessionTime;
    /**
     * Written only when non-empty, like myId and digest; null or an empty string leaves
     * SESSION_EXT untouched on update.
     */
    private String sessionExtra;
    /**
     * Always written to MSG_ID, so an unset value stores 0 rather than keeping the previous one.
     */
    private long msgId;
    private String localMsgId;
    private String appId;
    private String digest;

    public final String getSessionsId() {
        return this.sessionsId;
    }

    public final void setSessionsId(String sessionsId) {
        this.sessionsId = sessionsId;
    }

    public final String getMyId() {
        return this.myId;
    }

    public final void setMyId(String myId) {
        this.myId = myId;
    }

    public final String getTalkerId() {
        return this.talkerId;
    }

    public final void setTalkerId(String talkerId) {
        this.talkerId = talkerId;
    }

    public final int getUnreadCount() {
        return this.unreadCount;
    }

    public final void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public final int getChatType() {
        return this.chatType;
    }

    public final void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public final int getSessionStatus() {
        return this.sessionStatus;
    }

    public final void setSessionStatus(int sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    public final int getMsgStatus() {
        return this.msgStatus;
    }

    public final void setMsgStatus(int msgStatus) {
        this.msgStatus = msgStatus;
    }

    public final long getSessionTime() {
        return this.sessionTime;
    }

    public final void setSessionTime(long sessionTime) {
        this.sessionTime = sessionTime;
    }

    public final String getSessionExtra() {
        return this.sessionExtra;
    }

    public final void setSessionExtra(String sessionExtra) {
        this.sessionExtra = sessionExtra;
    }

    public final long getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final String getLocalMsgId() {
        return this.localMsgId;
    }

    public final void setLocalMsgId(String localMsgId) {
        this.localMsgId = localMsgId;
    }

    public final String getAppId() {
        return this.appId;
    }

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final String getDigest() {
        return this.digest;
    }

    public final void setDigest(String digest) {
        this.digest = digest;
    }

    @Override
    public String toString() {
        return "SmeSession(sessionsId=" + this.sessionsId + ", myId=" + this.myId + ", talkerId=" + this.talkerId + ", unreadCount=" + this.unreadCount + ", chatType=" + this.chatType + ", sessionStatus=" + this.sessionStatus + ", msgStatus=" + this.msgStatus + ", sessionTime=" + this.sessionTime + ", sessionExtra=" + this.sessionExtra + ", msgId=" + this.msgId + ", localMsgId=" + this.localMsgId + ", digest=" + this.digest + ')';
    }
}
