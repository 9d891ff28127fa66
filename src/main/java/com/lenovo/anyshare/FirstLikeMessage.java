/*
 * Notice that a user liked for the first time, carrying that User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 某某第一次点赞
 *
 */
public class FirstLikeMessage extends LiveMessage {
    public final User user;
    public final String text;

    public FirstLikeMessage(User user, String text) {
        super(MsgType.INFORM_FIRST_LIKE);
        this.user = user;
        this.text = text;
    }
}
