/*
 * Notice that a user followed the host, carrying that User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 某某关注了主播
 */
public class FollowMessage extends LiveMessage {
    public final User user;
    public final String text;

    public FollowMessage(User user, String text) {
        super(MsgType.INFORM_FOLLOW);
        this.user = user;
        this.text = text;
    }
}
