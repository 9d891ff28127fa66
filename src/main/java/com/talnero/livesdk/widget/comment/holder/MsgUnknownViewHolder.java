/*
 * Fallback row for unrecognised live messages: each bind ignores the message and shows the fixed
 * unsupported-message string in the comment content view.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LiveMessage;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;

public class MsgUnknownViewHolder extends BaseMsgViewHolder<LiveMessage> {

    public MsgUnknownViewHolder(View view) {
        super(view);
    }

    @Override
    public void bind(final LiveMessage msg, int pos) {
        TextView contentView = (TextView) findView(R.id.msg_comment_content);
        contentView.setText(R.string.live_msg_unsupport);
    }
}
