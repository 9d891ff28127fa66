/*
 * Shows a list of users to choose from, one SelectUserHolder per UserItem. setUsers stores the
 * list reference and does not refresh the view, so a notify call on the adapter is needed before
 * new rows appear.
 */
package com.talnero.livesdk.live.present.select;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.UserItem;

import java.util.List;

public class SelectUserAdapter extends RecyclerView.Adapter {
    private List<UserItem> users;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((SelectUserHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createUserHolder(parent, viewType);
    }

    @NonNull
    public SelectUserHolder createUserHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectUserHolder(LayoutInflater.from(parent.getContext())
                .inflate(SelectUserHolder.LAYOUT_RES, parent, false));
    }

    public void bindHolder(@NonNull SelectUserHolder holder, int position) {
        holder.bind(users.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding is never requested before users are set.
        return users == null ? 0 : users.size();
    }

    public List<UserItem> getUsers() {
        return users;
    }

    public void setUsers(List<UserItem> users) {
        this.users = users;
    }
}
