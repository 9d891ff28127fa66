/*
 * Message with a mutable User field; its constructor passes null as the MsgType.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

public class UserMessage extends LiveMessage{
    public User user;

    protected UserMessage() {
        super(null);
    }
}
