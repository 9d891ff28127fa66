/*
 * Renders a LiveMilestoneMessage row by passing it to LevelBadgeFactory.bindContent without a
 * formatter. The background then follows the user's comment style or the default message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveMilestoneMessage;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformLiveMileStoneViewHolder extends BaseMsgViewHolder<LiveMilestoneMessage> {


    public MsgInformLiveMileStoneViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(LiveMilestoneMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LevelBadgeFactory.bindContent(contentText, data);
        // Both branches set the background, so no earlier style lingers; a missing user gets the
        // default.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
