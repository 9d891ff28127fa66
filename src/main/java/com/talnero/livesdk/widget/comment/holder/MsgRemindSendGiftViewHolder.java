/*
 * Row for a send-gift reminder that only forwards row clicks to the optional adapter listener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;

import com.lenovo.anyshare.LiveMessage;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class MsgRemindSendGiftViewHolder extends BaseMsgViewHolder<LiveMessage> {
    private final MsgListAdapter.MsgClickListener listener;

    public MsgRemindSendGiftViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
    }

    @Override
    public void bind(final LiveMessage msg, int position) {
        // The position is fixed when bind runs rather than read at click time; clicks are ignored
        // when no listener was supplied.
        itemView.setOnClickListener(v -> handleClick(msg, position, v));
    }

    private void handleClick(LiveMessage msg, int position, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, position);
        }
    }
}
