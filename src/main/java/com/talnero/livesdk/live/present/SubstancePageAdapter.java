/*
 * Feeds the present window's ViewPager2 from a list of ListItem pages. It picks a holder class by
 * each item's type and hands binding and release to BaseViewHolder. The list is held by reference,
 * so the owner can edit it in place and then send the range notifications itself.
 */
package com.talnero.livesdk.live.present;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ListItem;
import com.star.live.R;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.live.present.viewholder.NormalGiftViewHolder;
import com.talnero.livesdk.live.present.viewholder.SubstanceBagViewHolder;
import com.talnero.livesdk.live.present.viewholder.SubstanceGiftViewHolder;

import java.util.List;

public class SubstancePageAdapter extends RecyclerView.Adapter {
    /**
     * Must be set before the pager asks for a count; getItemCount dereferences it without a check.
     */
    private List<ListItem> items;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleHolder((BaseViewHolder) holder);
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    public List<ListItem> getItems() {
        return items;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Types 0 and 2 share the gift layout with different holders; any other type gets the
        // baggage layout and holder.
        switch (viewType) {
            case 0:
                return new SubstanceGiftViewHolder(inflater.inflate(R.layout.live_page_gift_layout,
                        parent, false));
            case 2:
                return new NormalGiftViewHolder(inflater.inflate(R.layout.live_page_gift_layout,
                        parent, false));
            default:
                return new SubstanceBagViewHolder(
                        inflater.inflate(R.layout.live_page_baggage_layout, parent, false));
        }
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        ListItem item = items.get(position);
        holder.bind(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }
    /**
     * Called for every recycled holder; it runs the base handling first and then lets the holder
     * release its resources.
     */
    public void recycleHolder(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        holder.release();
    }
}
