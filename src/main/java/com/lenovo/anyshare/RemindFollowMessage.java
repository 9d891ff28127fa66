/*
 * Prompt to follow the anchor, with text and a public dismissed flag that starts false.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.widget.comment.MsgType;

public class RemindFollowMessage extends LiveMessage {
    public final String text;
    public boolean dismissed;

    public RemindFollowMessage(String text) {
        super(MsgType.REMIND_FOLLOW_ANCHOR);
        this.text = text;
        this.dismissed = false;
    }
}
