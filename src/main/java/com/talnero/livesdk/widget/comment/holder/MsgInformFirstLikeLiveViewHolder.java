/*
 * Renders a FirstLikeMessage row. The content text is formatted by LevelBadgeFactory with the
 * given LivePresenter. The background then follows the liking user's comment style, or the default
 * message shape when there is no user or no style.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.FirstLikeMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformFirstLikeLiveViewHolder extends BaseMsgViewHolder<FirstLikeMessage> {
    private final LivePresenter contentFormatter;

    public MsgInformFirstLikeLiveViewHolder(View itemView, LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(FirstLikeMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);
        ImageView vipImageView = findView(R.id.iv_vip);
        ImageView poteImageView = findView(R.id.iv_pote);
        LevelBadgeFactory.bindContent(contentText,data, contentFormatter);
        // The null check comes first, so a message without a user still binds and shows the
        // default shape instead of throwing.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
