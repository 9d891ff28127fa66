/*
 * Shows a PK room loss tip followed by a tagged action label, and forwards row clicks, with the
 * message and bind-time position, to the optional listener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.TagBackgroundSpan;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class PKRoomLossTipViewHolder extends BaseMsgViewHolder<LiveMessage> {
    private final MsgListAdapter.MsgClickListener listener;

    public PKRoomLossTipViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
    }

    @Override
    public void bind(LiveMessage msg, int pos) {
        TextView contentView = itemView.findViewById(R.id.tv_content);
        // Two trailing spaces separate the tip from the tag, and the single space added after the
        // label pads the tag's end.
        String prefix = itemView.getContext().getString(R.string.live_pk_room_loss_tip) + "  ";
        String suffix = itemView.getContext().getString(R.string.live_relieve) + " ";
        SpannableStringBuilder sb = new SpannableStringBuilder(prefix + suffix);
        // The span runs from the end of the prefix to the end of the text, covering the label and
        // its trailing space. With a 12-char prefix and a 6-char suffix it covers 12 to 18; the
        // colors come from the white and FF4A4A color resources.
        sb.setSpan(new TagBackgroundSpan(itemView.getContext(), itemView.getContext().getResources().getColor(R.color.color_ffffff), itemView.getContext().getResources().getColor(R.color.color_FF4A4A)), prefix.length(), sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(sb);


        // The listener is set after the text on every bind, replacing the handler from the row's
        // previous message; a null listener makes clicks do nothing.
        itemView.setOnClickListener(v -> handleClick(msg, pos, v));
    }

    private void handleClick(LiveMessage msg, int position, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, position);
        }
    }

}
