/*
 * Feeds the pages of a ViewPager2 from a list of ListItem objects. Each item's getType becomes the
 * view type, and that type picks the holder: an online page for PresenterItem.TYPE_PRESENTER and a
 * leaderboard page for anything else. Binding passes the item to the holder, and recycling calls
 * the holder's release. The list is kept by reference with no notify call.
 */
package com.talnero.livesdk.live.leaderboard;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.PresenterItem;
import com.star.live.R;
import com.talnero.livesdk.live.leaderboard.leader.LeaderBoardHolder;
import com.talnero.livesdk.live.leaderboard.online.OnlineViewHolder;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;

import java.util.List;

public class BoardAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<ListItem> items;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        bindBoardViewHolder(holder, position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createBoardViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        // Sends recycled pages through recycleViewHolder so each holder can free what it holds.
        recycleViewHolder(holder);
    }

    public void setItems(List<ListItem> items) {
        this.items = items;
    }

    @NonNull
    public BaseViewHolder createBoardViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any view type other than TYPE_PRESENTER falls through to the leaderboard layout.
        if (viewType == PresenterItem.TYPE_PRESENTER) {
            return new OnlineViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.live_online_board_layout, viewGroup, false));
        }
        return new LeaderBoardHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.live_leader_board_layout, viewGroup, false));
    }

    public void bindBoardViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        viewHolder.bind(items.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // This value comes back as viewType in createBoardViewHolder, so it must match
        // PresenterItem.TYPE_PRESENTER for the online page.
        return items.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public void recycleViewHolder(@NonNull BaseViewHolder holder) {
        // The base recycle runs first, then the holder's release.
        super.onViewRecycled(holder);
        holder.release();
    }

}
