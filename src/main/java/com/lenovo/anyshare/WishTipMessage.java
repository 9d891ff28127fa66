package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * The message-list tip about the anchor's wish list. A room's message list holds at most one: every instance equals every other.
 */
public class WishTipMessage extends LiveMessage {

    public WishTipMessage() {
        super(MsgType.WISH_SHOW_TIP);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof WishTipMessage;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
