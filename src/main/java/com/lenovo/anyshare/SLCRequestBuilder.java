package com.lenovo.anyshare;

/**
 * One SLC request: business id and command, the business payload, and whether it is one way (no
 * answer is waited for). Frames go as cmd 4 (business data); only the login needs no prior auth.
 */
public class SLCRequestBuilder {
    private long bizId = -1;
    private String bizCmd;
    private byte[] payload = new byte[0];
    private boolean oneWay;
    private String msgSeq;
    private int cmd = 4;
    private boolean needAuthed = true;

    public static SLCRequestBuilder newBuilder() {
        return new SLCRequestBuilder();
    }

    public SLCRequestBuilder setBizId(long bizId) {
        this.bizId = bizId;
        return this;
    }

    public SLCRequestBuilder setBizCmd(String bizCmd) {
        this.bizCmd = bizCmd;
        return this;
    }

    public SLCRequestBuilder setOneWay(boolean oneWay) {
        this.oneWay = oneWay;
        return this;
    }

    public SLCRequestBuilder setPayload(byte[] payload) {
        this.payload = payload == null ? new byte[0] : payload;
        return this;
    }

    public SLCRequestBuilder setNeedAuthed(boolean needAuthed) {
        this.needAuthed = needAuthed;
        return this;
    }

    public long getBizId() {
        return bizId;
    }

    public String getBizCmd() {
        return bizCmd;
    }

    public byte[] getPayload() {
        return payload;
    }

    public boolean isSendOnly() {
        return oneWay;
    }

    public String getMsgSeq() {
        return msgSeq;
    }

    public int getCmd() {
        return cmd;
    }

    public boolean isNeedAuthed() {
        return needAuthed;
    }
}
