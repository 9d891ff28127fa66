/*
 * Shows a PK-start tip whose trailing send-gift label is tagged, and forwards row clicks, with the
 * message and bind-time position, to the optional listener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.TagBackgroundSpan;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class PKTipViewHolder extends BaseMsgViewHolder<LiveMessage> {
    private final MsgListAdapter.MsgClickListener listener;

    public PKTipViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
    }

    @Override
    public void bind(final LiveMessage msg, int position) {
        TextView contentView = itemView.findViewById(R.id.tv_content);
        String prefix = itemView.getContext().getString(R.string.live_pk_begings) + "   ";
        String suffix = itemView.getContext().getString(R.string.live_pk_send_gift) + " ";
        String content = prefix + suffix;
        SpannableString ciBiSpan = new SpannableString(content);
        // The start index content.length() - suffix.length() equals prefix.length(). With a
        // 15-char prefix, three padding spaces included, and a 10-char suffix, the span covers 15
        // to 25. The white and FF4A4A colors are parsed inline rather than read from resources.
        ciBiSpan.setSpan(new TagBackgroundSpan(itemView.getContext(), Color.parseColor("#FFFFFF"), Color.parseColor("#FF4A4A")), content.length() - suffix.length(), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(ciBiSpan);
        // The position is captured at bind time, so a click reports where the row was when it was
        // last bound.
        itemView.setOnClickListener(v -> handleClick(msg, position, v));
    }

    private void handleClick(LiveMessage msg, int position, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, position);
        }
    }

}
