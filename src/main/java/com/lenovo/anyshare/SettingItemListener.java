package com.lenovo.anyshare;

import com.talnero.base.holder.BaseRecyclerViewHolder;

/**
 * What a settings list tells its screen: a row was used (position is the row, or 3 when its
 * switch was flipped), a row sent an event, or the screen should reload or go back.
 */
public interface SettingItemListener {
    void onRefresh();

    void onBack();

    void onItemClick(BaseRecyclerViewHolder holder, int position);

    void onItemEvent(BaseRecyclerViewHolder holder, int position, Object object, int clickEventType);
}
