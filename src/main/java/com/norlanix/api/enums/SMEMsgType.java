package com.norlanix.api.enums;

/**
 * Message content types as stored and sent (the proto's int type field).
 */
public enum SMEMsgType {
    UNKNOWN(0),
    TEXT(1),
    RICH_TEXT(2);

    private final int msgType;

    SMEMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getMsgType() {
        return msgType;
    }

    /**
     * Unknown codes give UNKNOWN, for which SMEMsgFactory makes no message.
     */
    public static SMEMsgType getSMEMsgType(int msgType) {
        for (SMEMsgType type : values()) {
            if (type.msgType == msgType) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
