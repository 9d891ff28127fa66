/*
 * Notice that a user shared the host, carrying that User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 某某分享了主播
 *
 */
public class ShareMessage extends LiveMessage {
    public final User user;
    public final String text;

    public ShareMessage(User user, String text) {
        super(MsgType.INFORM_SHARE);
        this.user = user;
        this.text = text;
    }
}
