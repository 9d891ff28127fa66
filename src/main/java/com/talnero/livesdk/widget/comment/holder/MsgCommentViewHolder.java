/*
 * Renders one chat comment row. bind formats the content text through LevelBadgeFactory with the
 * shared LivePresenter, then sets the row background from the sender's comment style. A long press
 * on the text is forwarded, with the message's user, to whatever CommentLongClickListener was last
 * set through setLongClickListener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LivePresenter;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class MsgCommentViewHolder extends BaseMsgViewHolder<CommentMessage> {
    private final LivePresenter contentFormatter;
    /**
     * Read when the press happens, not when bind runs, so a listener set after bind still gets
     * later presses; null until setLongClickListener is called.
     */
    MsgListAdapter.CommentLongClickListener longClickListener;
    View rootView;
    public MsgCommentViewHolder(View rootView, LivePresenter contentFormatter) {
        super(rootView);
        this.rootView=rootView;
        this.contentFormatter = contentFormatter;
    }

    @Override
    public void bind(final CommentMessage message, int position) {
        TextView contentText = findView(R.id.msg_comment_content);
        LinearLayout badgeLayout = findView(R.id.badge_layout);
        TextView badgeText = findView(R.id.badge_text);
        ImageView vipImageView = findView(R.id.iv_vip);
        ImageView poteImageView = findView(R.id.iv_pote);
        // Returning true only when a listener exists consumes the press; with none set, false
        // leaves the long press unconsumed.
        contentText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onCommentLongClick(message.user);
                    return true;
                }
                return false;
            }
        });
        LevelBadgeFactory.bindContent(contentText, message, contentFormatter);
        // Both branches set a background, so any style an earlier bind left on itemView is
        // replaced; a null user or one without a style gets the default message shape.
        if (message.user != null && message.user.hasCommentStyle()) {
            LevelBadgeFactory.applyCommentStyle(message.user.getCommentStyle(), itemView);
        } else {
            itemView.setBackgroundResource(R.drawable.live_shape_message_background);
        }

    }
    public void setLongClickListener(MsgListAdapter.CommentLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

}
