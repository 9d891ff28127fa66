/*
 * Notice that the like count reached a milestone, carrying the related User and display text.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;
import com.talnero.livesdk.widget.comment.MsgType;

/**
 * 点赞数到达某个里程碑
 *
 */
public class LikeMilestoneMessage extends LiveMessage {
    public final User user;
    public final String text;

    public LikeMilestoneMessage(User user, String text) {
        super(MsgType.INFORM_LIKE_MILESTONE);
        this.user = user;
        this.text = text;
    }
}
