/*
 * Renders a JoinMessage row. bind formats the content text through LevelBadgeFactory with the
 * given LivePresenter, then sets the background from the joining user's comment style, or the
 * default message shape when there is no user or no style.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.JoinMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgInformJoinViewHolder extends BaseMsgViewHolder<JoinMessage> {
    private final LivePresenter contentFormatter;

    public MsgInformJoinViewHolder(View itemView, LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(JoinMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);
        ImageView vipImageView = findView(R.id.iv_vip);
        ImageView poteImageView = findView(R.id.iv_pote);
        LevelBadgeFactory.bindContent(contentText,data, contentFormatter);
        // The user is checked for null before hasCommentStyle, so a message without a user binds
        // with the default shape.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
