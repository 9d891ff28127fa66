/*
 * A RecyclerView adapter that picks a row holder from each item's getType and hands the item to
 * that holder's bind. The item list is set from outside and kept by reference. getItemCount treats
 * null as empty, so the list can exist before the first load. The fragment calls setItems followed
 * by a notify method to redraw.
 */
package com.talnero.livesdk.moments.itemdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.remote.data.ChannelItemsRsp;

import java.util.List;

public class ChannelListAdapter extends RecyclerView.Adapter {
    /**
     * Not copied. It stays null until setItems is called.
     */
    private List<ChannelItemsRsp.InteractDto> items;

    public ChannelListAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 is a like row, 1 a follow row and 2 a comment row. Any other value falls back to
        // the follow layout.
        switch (viewType) {
            case 0:
                return new LikeViewHolder(LayoutInflater.from(parent.getContext()).inflate(LikeViewHolder.layoutRes, parent, false));
            case 1:
                return new FollowDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(FollowDetailViewHolder.layoutRes, parent, false));
            case 2:
                return new CommentViewHolder(LayoutInflater.from(parent.getContext()).inflate(CommentViewHolder.layoutRes, parent, false));
            default:
                return new FollowDetailViewHolder(LayoutInflater.from(parent.getContext()).inflate(FollowDetailViewHolder.layoutRes, parent, false));
        }
    }

    public void bindItem(@NonNull BaseViewHolder holder, int position) {
        // Each holder casts the item to InteractDto inside bind.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView only asks for positions below getItemCount, so the list is non-null
        // whenever this runs.
        return items.get(position).getType();
    }

    public void setItems(List<ChannelItemsRsp.InteractDto> items) {
        // The caller must notify the adapter afterwards; the fragment uses notifyDataSetChanged.
        this.items = items;
    }
}
