/*
 * Fills one grid page of the gift panel. Each ListItem of type 0 becomes a GiftViewHolder and any
 * other type becomes a RedEnvelopeViewHolder. getItemViewType reads the type from the item, and
 * buildHolder uses it to pick the layout and wire the click handler. bindHolder gives gift cells
 * their position so they can pad the grid edges using spanCount. Clicks go to the listener with
 * the holder's current adapter position.
 */
package com.talnero.livesdk.live.present.gift;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItemClickListener;
import com.lenovo.anyshare.ListItem;
import com.star.live.R;
import com.talnero.livesdk.live.present.gift.holder.GiftViewHolder;
import com.talnero.livesdk.live.present.gift.holder.RedEnvelopeViewHolder;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    private final int spanCount;
    private List<ListItem> items;
    private RecommendItemClickListener itemClickListener;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return buildHolder(parent, viewType);
    }

    public GiftAdapter(int spanCount) {
        this.spanCount = spanCount;
    }

    @NonNull
    public BaseViewHolder buildHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Type 0 gets the gift layout and is told the column count. Every other type value, not
        // just one, falls to the red-envelope layout.
        if (viewType == 0) {
            holder = new GiftViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.live_gift_list_item_layout,
                                    parent,
                                    false), spanCount);
        } else {
            holder = new RedEnvelopeViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.live_gift_red_packet_item_layout,
                                    parent,
                                    false));
        }
        // A click handler is attached only if a listener already exists when the holder is built.
        // A listener set later does not reach holders created before it.
        attachClickListener(holder);
        return holder;
    }

    public void bindHolder(@NonNull BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Gift cells need the position for edge padding, and other types use the plain bind. The
        // cast works because buildHolder made a GiftViewHolder for every type-0 item.
        if (type == 0) {
            ((GiftViewHolder) holder).bind(items.get(position), position);
        } else {
            holder.bind(items.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return (items.get(position)).getType();
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    private void attachClickListener(BaseViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClicked(holder, v));
        }
    }

    private void onItemClicked(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition();
        // RecyclerView reports NO_POSITION when the holder's item was removed or a data change has
        // not been laid out yet. Such clicks are dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The field is read at click time, so a listener replaced after attachment still gets the
        // click.
        RecommendItemClickListener clickListener = this.itemClickListener;
        clickListener.onItemClick(this, view, position);
    }

    public void setItemClickListener(RecommendItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
