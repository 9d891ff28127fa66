/*
 * Renders a gift row. The content text is formatted by LevelBadgeFactory with the given
 * LivePresenter, and the background follows the gifting user's comment style or falls back to the
 * default message shape.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.GiftMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgGiftEntityViewHolder extends BaseMsgViewHolder<GiftMessage> {
    private final LivePresenter contentFormatter;
    public MsgGiftEntityViewHolder(View itemView,LivePresenter contentFormatter) {
        super(itemView);
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(GiftMessage data, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LevelBadgeFactory.bindContent(contentText,data, contentFormatter);
        // The user is reached through getNotice().getUser() with no null check, so both the notice
        // and its user must be non-null whenever bind runs.
        if (data.getNotice().getUser().hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(data.getNotice().getUser().getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }
    }
}
