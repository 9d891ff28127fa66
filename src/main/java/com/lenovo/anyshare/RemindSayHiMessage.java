package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * The message-list prompt to say hi to the anchor. A room's message list holds at most one: every instance equals every other.
 */
public class RemindSayHiMessage extends LiveMessage {

    public RemindSayHiMessage() {
        super(MsgType.REMIND_SAY_HI);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RemindSayHiMessage;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
