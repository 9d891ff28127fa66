/*
 * Notice that the stream reached a milestone, carrying the related User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 直播达到某个里程碑
 *
 */
public class LiveMilestoneMessage extends LiveMessage {
    public final User user;
    public final String text;

    public LiveMilestoneMessage(User user, String text) {
        super(MsgType.INFORM_LIVE_MILESTONE);
        this.user = user;
        this.text = text;
    }
}
