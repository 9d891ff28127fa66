package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.square.holder.SquareViewHolder;

/**
 * Callbacks from a live list. Each receives the adapter position and its item; a listener
 * overrides only those it needs.
 */
public interface LiveItemListener {
    default void onItemClick(int position, LiveInfoBean item) {
    }

    default void bindItem(SquareViewHolder holder, LiveInfoBean item, int position) {
    }

    default void onItemExposed(int position, LiveInfoBean item) {
    }
}
