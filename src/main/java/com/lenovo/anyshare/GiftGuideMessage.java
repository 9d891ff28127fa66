package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * The message-list prompt to send the anchor a gift. A room's message list holds at most one: every instance equals every other.
 */
public class GiftGuideMessage extends LiveMessage {

    public GiftGuideMessage() {
        super(MsgType.REMIND_SEND_GIFT);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof GiftGuideMessage;
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }
}
