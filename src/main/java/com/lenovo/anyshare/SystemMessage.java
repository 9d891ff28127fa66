/*
 * System message with text and an optional User, where the caller supplies the MsgType.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 系统消息
 */
public class SystemMessage extends LiveMessage {
    public final User user;
    public final String text;

    public SystemMessage(MsgType type, String text) {
        // The user is always null through this constructor.
        this(text, null, type);
    }

    public SystemMessage(String text, User user, MsgType type) {
        super(type);
        this.text = text;
        this.user = user;
    }
}
