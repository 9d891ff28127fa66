/*
 * Renders a FollowMessage row. bind calls LevelBadgeFactory.prepare, then bindContent with the
 * given LivePresenter, then sets the background from the follower's comment style or the default
 * message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.FollowMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformFollowViewHolder extends BaseMsgViewHolder<FollowMessage> {
    private final LivePresenter contentFormatter;

    public MsgInformFollowViewHolder(View itemView, LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(FollowMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);
        ImageView vipImageView = findView(R.id.iv_vip);
        ImageView poteImageView = findView(R.id.iv_pote);
        // prepare() runs before bindContent, as in the share holder. Keep that order when changing
        // how the text is bound.
        LevelBadgeFactory.prepare();
        LevelBadgeFactory.bindContent(contentText, data, contentFormatter);
        // A style from an earlier bind is overwritten either way, since both branches set the
        // background; a missing user or a user without a style gets the default.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
