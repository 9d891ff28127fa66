/*
 * Row for a say-hi reminder whose only behaviour is forwarding clicks to the optional adapter
 * listener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;

import com.lenovo.anyshare.LiveMessage;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class MsgRemindSayHiViewHolder extends BaseMsgViewHolder<LiveMessage> {
    private final MsgListAdapter.MsgClickListener listener;

    public MsgRemindSayHiViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
    }

    @Override
    public void bind(final LiveMessage msg, int position) {
        // The lambda captures the position given to bind, so the listener receives that value even
        // if the row later moves; a null listener makes clicks do nothing.
        itemView.setOnClickListener(v -> handleClick(msg, position, v));
    }

    private void handleClick(LiveMessage msg, int position, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, position);
        }
    }
}
