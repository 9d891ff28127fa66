/*
 * Row for a wish-show tip whose only behaviour is forwarding row clicks to the optional adapter
 * listener.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.view.View;

import com.lenovo.anyshare.LiveMessage;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class WishShowWishTipViewHolder extends BaseMsgViewHolder<LiveMessage> {
    private final MsgListAdapter.MsgClickListener listener;

    public WishShowWishTipViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
    }

    @Override
    public void bind(final LiveMessage msg, int position) {
        // The lambda keeps the bind-time message and position; rebinding the holder replaces it,
        // and a null listener leaves clicks without effect.
        itemView.setOnClickListener(v -> handleClick(msg, position, v));
    }

    private void handleClick(LiveMessage msg, int position, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, position);
        }
    }
}
