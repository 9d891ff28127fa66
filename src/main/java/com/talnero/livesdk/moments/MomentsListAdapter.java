/*
 * Feeds a list of feed entries to a RecyclerView, one MomentsHolder per row. Every row is built
 * with the same holder type, and binding passes the entry at that position along with the personal
 * flag.
 */
package com.talnero.livesdk.moments;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.livesdk.remote.data.FeedListRsp;

import java.util.List;

public class MomentsListAdapter extends RecyclerView.Adapter {
    /**
     * Replacing this list, directly or through setFeeds, does not notify the adapter; the caller
     * must trigger a refresh.
     */
    public List<FeedListRsp.FeedDto> feeds;
    private boolean isPersonal;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMomentsHolder((MomentsHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createMomentsHolder(parent, viewType);
    }

    @NonNull
    public MomentsHolder createMomentsHolder(@NonNull ViewGroup parent, int viewType) {
        return new MomentsHolder(LayoutInflater.from(parent.getContext()).inflate(MomentsHolder.layoutRes, parent, false));
    }

    public void bindMomentsHolder(@NonNull MomentsHolder holder, int position) {
        // A null list or a position past the end binds nothing, so the holder keeps whatever it
        // showed before.
        if (feeds == null || position >= feeds.size()) {
            return;
        }
        holder.bind(feeds.get(position), isPersonal);
    }

    @Override
    public int getItemCount() {
        return feeds == null ? 0 : feeds.size();
    }

    public void setFeeds(List<FeedListRsp.FeedDto> feeds) {
        this.feeds = feeds;
    }

    /**
     * The flag is read at bind time, so it only affects rows bound after the change.
     */
    public void setPersonal(boolean b) {
        isPersonal = b;
    }
}
