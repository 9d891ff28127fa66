/*
 * Renders a UserMessage row. LevelBadgeFactory.bindContent formats the content text with the given
 * LivePresenter. The background then comes from the user's comment style when present, otherwise
 * from the default message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.UserMessage;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformExitViewHolder extends BaseMsgViewHolder<UserMessage> {
    private final LivePresenter contentFormatter;

    public MsgInformExitViewHolder(View itemView,LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(UserMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);
        ImageView vipImageView = findView(R.id.iv_vip);
        ImageView poteImageView = findView(R.id.iv_pote);
        LevelBadgeFactory.bindContent(contentText, data, contentFormatter);
        // Each branch sets a background so a rebound holder never keeps the previous message's
        // style; a null user takes the default branch.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }

    }
}
