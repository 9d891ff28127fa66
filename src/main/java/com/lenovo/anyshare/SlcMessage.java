/*
 * Models one message, request or reply, as a mutable object with chainable setters. buildFrom
 * fills a request from an SLCRequestBuilder and a callback, and the parser later writes the
 * reply's error, business and body fields onto that same object. The defaults matter: cmd starts
 * at 4, errorCode and bizId at -1, both bodies as empty arrays, and long-connection support on.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class SlcMessage {
    /**
     * Shared by all instances and threads; incrementAndGet gives each newMessage call a distinct
     * id starting at 1, which the constructor writes to the verbose log.
     */
    private static final AtomicLong idSequence = new AtomicLong(0);

    /**
     * 支持长连接
     */
    private boolean longSupport = true;
    /**
     * 支持短连接
     */
    private boolean shortSupport;
    /**
     * 加密方式
     */
    private boolean encrypted;

    /**
     * 压缩方式
     */
    private int compressType;

    /**
     * Starts as an empty array because toString reads its length, so a null set through
     * setCallBody would make toString throw.
     */
    private byte[] callBody = new byte[0];

    /**
     * 消息回调
     */
    private SLCCallback msgListener;

    private int callTimeoutMs = 60;

    private int priority = 0;

    private int retryCount = 0;

    /**
     * 错误码
     */
    private int errorCode = -1;

    private String errorMsg = "";

    /**
     * 是否回调包
     */
    private boolean isCallback = false;

    /**
     * The reply body, replaced with the BizData bytes when a cmd 4 reply is parsed; like callBody,
     * it must stay non-null for toString.
     */
    private byte[] calledBody = new byte[0];

    /**
     * 收到推送包
     */
    private boolean isPush = false;

    /**
     * 消息序列号
     */
    private String msgSeq;

    /**
     * 4 makes the parser read the reply as BizData, and 1 to 3 make it read a Result.
     */
    private int cmd = 4;

    /**
     * Stays -1 until a request or a parsed reply sets it.
     */
    private long bizId = -1;

    private String bizCmd;

    private boolean isLogin = false;

    private boolean isSendOnly = false;
    /**
     * 是否合并发送
     */
    private boolean grouped = false;
    /**
     * 合并发送的数据
     */
    private List<SlcMessage> dataSet;
    private boolean needAuthed;


    public SlcMessage(long id) {
        Logger.verbose("SLCMessage", "NEW SlcMessage build, id=" + id);
    }

    /**
     * Builds a single, ungrouped, long-connection-only request. The call body comes from bizId,
     * bizCmd and the payload. isLogin is true only when bizCmd is "103" and bizId is 1.
     */
    public static SlcMessage buildFrom(SLCRequestBuilder sendRequest, SLCCallback listener) {
        // setLogin uses TextUtils.equals, so a null bizCmd gives false instead of throwing. bizCmd
        // "103" with bizId 2 also gives false.
        return newMessage()
                .setBizId(sendRequest.getBizId())
                .setBizCmd(sendRequest.getBizCmd())
                .setCallback(false)
                .setLongSupport(true)
                .setShortSupport(false)
                .setGrouped(false)
                .setCallBody(TextDigestUtils.buildBizData(sendRequest.getBizId(), sendRequest.getBizCmd(), sendRequest.getPayload()))
                .setMsgSeq(sendRequest.getMsgSeq())
                .setLogin(TextUtils.equals(sendRequest.getBizCmd(), "103") && sendRequest.getBizId() == 1L)
                .setSendOnly(sendRequest.isSendOnly())
                .setCmd(sendRequest.getCmd())
                .setNeedAuthed(sendRequest.isNeedAuthed())
                .setMsgListener(listener);
    }

    /**
     * Ids come from the shared atomic sequence, so concurrent callers still get different ids.
     */
    public static SlcMessage newMessage() {
        return new SlcMessage(idSequence.incrementAndGet());
    }

    public byte[] getCallBody() {
        return callBody;
    }

    /**
     * Keeps the caller's array itself, so later changes to that array show up in the message.
     */
    public SlcMessage setCallBody(byte[] callBody) {
        this.callBody = callBody;
        return this;
    }

    public int getCmd() {
        return cmd;
    }

    public SlcMessage setCmd(int cmd) {
        this.cmd = cmd;
        return this;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public SlcMessage setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public SlcMessage setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public SlcMessage setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }

    public SlcMessage setCallback(boolean callback) {
        isCallback = callback;
        return this;
    }

    public boolean isPush() {
        return isPush;
    }

    public SlcMessage setPush(boolean push) {
        isPush = push;
        return this;
    }

    public byte[] getCalledBody() {
        return calledBody;
    }

    /**
     * Stores the given array reference, which the parser fills from the BizData payload.
     */
    public SlcMessage setCalledBody(byte[] calledBody) {
        this.calledBody = calledBody;
        return this;
    }

    public long getBizId() {
        return bizId;
    }

    public SlcMessage setBizId(long bizId) {
        this.bizId = bizId;
        return this;
    }

    public String getBizCmd() {
        return bizCmd;
    }

    public SlcMessage setBizCmd(String bizCmd) {
        this.bizCmd = bizCmd;
        return this;
    }

    public SlcMessage setLogin(boolean login) {
        isLogin = login;
        return this;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public SlcMessage setMsgSeq(String msgSeq) {
        this.msgSeq = msgSeq;
        return this;
    }

    public boolean isSendOnly() {
        return isSendOnly;
    }

    public SlcMessage setSendOnly(boolean sendOnly) {
        isSendOnly = sendOnly;
        return this;
    }

    public boolean isGrouped() {
        return grouped;
    }

    public SlcMessage setGrouped(boolean grouped) {
        this.grouped = grouped;
        return this;
    }

    public List<SlcMessage> getDataSet() {
        return dataSet;
    }

    /**
     * The parser sets this to null and grouped to false for every reply it applies, and toString
     * prints the list elements through their own toString.
     */
    public SlcMessage setDataSet(List<SlcMessage> dataSet) {
        this.dataSet = dataSet;
        return this;
    }

    public int getCompressType() {
        return compressType;
    }

    public SlcMessage setShortSupport(boolean shortSupport) {
        this.shortSupport = shortSupport;
        return this;
    }

    public SlcMessage setLongSupport(boolean longSupport) {
        this.longSupport = longSupport;
        return this;
    }

    public boolean isEncrypted() {
        return encrypted;
    }

    public SLCCallback getMsgListener() {
        return msgListener;
    }

    public SlcMessage setMsgListener(SLCCallback listener) {
        this.msgListener = listener;
        return this;
    }

    public boolean isNeedAuthed() {
        return needAuthed;
    }

    public SlcMessage setNeedAuthed(boolean needAuthed) {
        this.needAuthed = needAuthed;
        return this;
    }

    /**
     * Prints the lengths of both bodies rather than their bytes, and prints the listener and
     * dataSet through their own toString.
     */
    @Override
    public String toString() {
        return "SLCMessage{" +
                "callBodyLen=" + callBody.length +
                ", callTimeoutMs=" + callTimeoutMs +
                ", priority=" + priority +
                ", longSupport=" + longSupport +
                ", shortSupport=" + shortSupport +
                ", retryCount=" + retryCount +
                ", encrypted=" + encrypted +
                ", msgListener=" + msgListener +
                ", errorCode=" + errorCode +
                ", errorMsg='" + errorMsg + '\'' +
                ", isCallback=" + isCallback +
                ", calledBodyLen=" + calledBody.length +
                ", isPush=" + isPush +
                ", msgSeq='" + msgSeq + '\'' +
                ", cmd=" + cmd +
                ", compressType=" + compressType +
                ", bizId=" + bizId +
                ", bizCmd='" + bizCmd + '\'' +
                ", isLogin=" + isLogin +
                ", isSendOnly=" + isSendOnly +
                ", grouped=" + grouped +
                ", dataSet=" + dataSet +
                ", needAuthed=" + needAuthed +
                '}';
    }
}
