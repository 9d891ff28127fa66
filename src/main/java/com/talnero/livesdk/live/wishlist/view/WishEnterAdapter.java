/*
 * Shows wish items as a strip that scrolls without end, repeating the same items. Once a list is
 * set, the adapter reports Integer.MAX_VALUE rows, and each bound position is mapped back into the
 * list by a modulo. Each row inflates the wish-enter item layout and passes the chosen WishItem to
 * WishEnterViewHolder.bind.
 */
package com.talnero.livesdk.live.wishlist.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.star.live.R;
import com.talnero.livesdk.remote.data.WishItem;

import java.util.List;

public final class WishEnterAdapter extends RecyclerView.Adapter<WishEnterViewHolder> {

    /**
     * Null until setItems is called; setItems stores the reference as given and does not notify
     * the adapter, so the caller must trigger a refresh.
     */
    private List<WishItem> items;

    public final List<WishItem> getItems() {
        return items;
    }

    public final void setItems(List<WishItem> items) {
        this.items = items;
    }


    @Override
    public WishEnterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "p0");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_wish_enter_item_view, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(p0.c…ter_item_view, p0, false)");
        return new WishEnterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(WishEnterViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "p0");
        // A null list binds nothing, and the size check below also skips an empty list, which
        // keeps the modulo from dividing by zero.
        if (null == items) {
            return;
        }
        if (items != null && items.size() != 0) {
            // The item count is unbounded, so positions wrap around the list
            int index = position % items.size();
            holder.bind(items.get(index));
        }
    }

    @Override
    public int getItemCount() {
        // Any non-null list, even an empty one, gives Integer.MAX_VALUE rows; with 3 items,
        // position 7 shows item 7 % 3 = 1.
        return items == null ? 0 : Integer.MAX_VALUE;
    }

}
