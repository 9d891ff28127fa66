/*
 * Shows a login reminder row; bind ignores the message and fills the content view with a resource
 * prompt followed by a padded login label.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.TagBackgroundSpan;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgRemindLoginViewHolder extends BaseMsgViewHolder<LiveMessage> {

    public MsgRemindLoginViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(final LiveMessage msg, int pos) {
        TextView contentView = (TextView) findView(R.id.msg_comment_content);
        contentView.setText(buildLoginTip(itemView.getContext()));
    }

    private SpannableStringBuilder buildLoginTip(Context context) {
        String prefix = context.getResources().getString(R.string.live_login_remin);
        String suffix = context.getResources().getString(R.string.live_login);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(prefix).append("  ");
        sb.append("  ");
        sb.append(" ").append(suffix).append(" ");
        sb.append("  ");

        // The tag span starts right after the prompt, so it also covers the padding spaces. With a
        // 10-char prompt and a 5-char label the builder holds 23 chars, and the span covers 10 to
        // 23, using the white and FF4A4A color resources.
        sb.setSpan(new TagBackgroundSpan(context, context.getResources().getColor(R.color.color_ffffff), context.getResources().getColor(R.color.color_FF4A4A)), prefix.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return sb;
    }

}
