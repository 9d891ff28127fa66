/*
 * Holder for empty-state rows. Its layout id serves as the adapter view type, and bind sets
 * nothing because the row has no item data to show.
 */
package com.talnero.livesdk.live.recommend.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.EmptyItem;
import com.star.live.R;
import com.talnero.livesdk.live.recommend.adapter.AbstractViewHolder;

public class EmptyViewHolder extends AbstractViewHolder<EmptyItem> {

    public static final int layoutId = R.layout.live_layout_item_empty;

    public EmptyViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void bind(EmptyItem item) {
    }
}
