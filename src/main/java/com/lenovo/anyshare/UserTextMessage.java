/*
 * Message with mutable User and text fields; its constructor passes null as the MsgType.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

public class UserTextMessage extends LiveMessage{
    public User user;
    public String text;

    protected UserTextMessage() {
        super(null);
    }
}
