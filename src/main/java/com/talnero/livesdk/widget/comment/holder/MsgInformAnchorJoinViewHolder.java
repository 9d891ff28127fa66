/*
 * Renders a JoinMessage row in a layout that also holds an iv_label image. bind formats the text
 * through LevelBadgeFactory with the given LivePresenter, then picks the background: the joining
 * user's comment style when the user exists and has one, otherwise the default message shape.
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

public class MsgInformAnchorJoinViewHolder extends BaseMsgViewHolder<JoinMessage> {
    private final LivePresenter contentFormatter;

    public MsgInformAnchorJoinViewHolder(View itemView, LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(JoinMessage data, int position) {
        ImageView vipImageview = findView(R.id.iv_vip);
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);

        ImageView labelImageview = findView(R.id.iv_label);
        ImageView poteImageView = findView(R.id.iv_pote);

        LevelBadgeFactory.bindContent(contentText,data, contentFormatter);
        // Setting the background in both branches replaces any style left from an earlier bind; a
        // null user falls through to the default shape.
        if (data.user != null && data.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
