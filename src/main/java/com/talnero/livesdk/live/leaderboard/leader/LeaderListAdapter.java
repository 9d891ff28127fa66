/*
 * Feeds the leaderboard RecyclerView: it inflates one row layout per holder and binds each
 * UserCoinsTuple by position. The list is held by reference from setItems, and the caller must
 * notify the adapter afterwards.
 */
package com.talnero.livesdk.live.leaderboard.leader;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;

import java.util.List;

public class LeaderListAdapter extends RecyclerView.Adapter {
    /**
     * Null until setItems is called, which getItemCount treats as an empty list.
     */
    private List<UserCoinsTuple> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds LeaderItemViewHolder,
        // whatever the viewType.
        bindItemHolder((LeaderItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @NonNull
    public LeaderItemViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.live_board_list_item_layout, parent, false);
        return new LeaderItemViewHolder(view);
    }

    public void bindItemHolder(@NonNull LeaderItemViewHolder holder, int position) {
        // The position doubles as the rank index that drives the medal and number.
        holder.bindItem(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    public void setItems(List<UserCoinsTuple> items) {
        // Stores the reference without copying it and sends no change notification.
        this.items = items;
    }
}
