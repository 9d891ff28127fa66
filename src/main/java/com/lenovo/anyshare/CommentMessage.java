/*
 * Chat comment in a live stream, carrying the sender User and the comment text under
 * MsgType.COMMENT.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 评论
 *
 */
public class CommentMessage extends LiveMessage {
    public final User user;
    public final String text;

    public CommentMessage(User user, String text) {
        super(MsgType.COMMENT);
        this.user = user;
        this.text = text;
    }
}
