package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * A user entered the room, with the text to show for it.
 */
public class EnterMessage extends LiveMessage {
    public final User user;
    public final String text;

    public EnterMessage(User user, String text) {
        super(MsgType.INFORM_JOIN);
        this.user = user;
        this.text = text;
    }
}
