/*
 * Notice that a user joined the stream, carrying that User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 某某加入直播
 *
 */
public class JoinMessage extends LiveMessage {
    public final User user;
    public final String text;

    public JoinMessage(User user, String text) {
        super(MsgType.INFORM_JOIN);
        this.user = user;
        this.text = text;
    }
}
