/*
 * Supplies a RecyclerView with one row per User from a list that is set from outside. It inflates
 * the online-list item layout and hands each row's binding to OnlineListItemViewHolder. The
 * framework callbacks forward to createItemViewHolder and bindItem, which do the work. Rows change
 * only after setUsers is followed by a notify call.
 */
package com.talnero.livesdk.live.leaderboard.online;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telrevan.live.proto.User;
import com.star.live.R;

import java.util.List;

public class OnlineListAdapter extends RecyclerView.Adapter {

    /**
     * Null until setUsers is called, and getItemCount treats null as zero rows, so no bind runs
     * before data arrives.
     */
    private List<User> users;

    public OnlineListAdapter() {
    }

    @NonNull
    public OnlineListItemViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_online_list_item_layout, viewGroup, false);
        return new OnlineListItemViewHolder(view);
    }

    public void bindItem(@NonNull OnlineListItemViewHolder viewHolder, int i) {
        viewHolder.bind(users.get(i));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((OnlineListItemViewHolder) viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        // The list reference is kept as given, so later changes to it show up only after the
        // adapter is notified.
        this.users = users;
    }
}
