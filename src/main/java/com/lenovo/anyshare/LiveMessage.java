/*
 * Base of all live messages. It holds a fixed MsgType chosen by the subclass constructor, plus a
 * mutable position and display style that start as 0 and null.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * Live message
 *
 */
public abstract class LiveMessage {
    protected int position;
    public final MsgType type;
    protected LiveMsgStyle style;

    public  int getPosition() {
        return position;
    }

    public  void setPosition(int pos) {
        position = pos;
    }

    public LiveMessage(MsgType type) {
        this.type = type;
    }

    public MsgType getType() {
        return type;
    }

    public LiveMsgStyle getStyle() {
        return style;
    }

    public void setStyle(LiveMsgStyle style) {
        this.style = style;
    }
}
