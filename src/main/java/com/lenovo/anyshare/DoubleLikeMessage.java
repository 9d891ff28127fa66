/*
 * Message for a double-tap like, carrying how many likes it represents.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 双击点赞
 *
 */
public class DoubleLikeMessage extends LiveMessage {
    public final int count;

    public DoubleLikeMessage(int count) {
        super(MsgType.DOUBLE_LIKE);
        this.count = count;
    }
}
