package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * The message-list tip that a PK has started. A room's message list holds at most one: every instance equals every other.
 */
public class PkStartTipMessage extends LiveMessage {

    public PkStartTipMessage() {
        super(MsgType.PK_START_SHOW_TIP);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof PkStartTipMessage;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
