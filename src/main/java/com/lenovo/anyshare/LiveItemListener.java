package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.square.holder.SquareViewHolder;

/**
 * Callbacks from a live list. Each receives the adapter position and its item.
 */
public interface LiveItemListener {
    void onItemClick(int position, LiveInfoBean item);

    void bindItem(SquareViewHolder holder, LiveInfoBean item, int position);

    void onItemExposed(int position, LiveInfoBean item);
}
