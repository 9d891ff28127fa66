/*
 * Binds each LiveInfoBean in the given list to one row inflated from live_layout_item_live, where
 * the position is the list index. Rows are recycled, so every bind resets the cover, the texts and
 * the click listener for the room now at that position.
 */
package com.lenovo.anyshare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.List;

/**
 * The rows of the plain live room list: cover, title, anchor and viewers; a tap opens the room.
 */
public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveHolder> {

    /**
     * The list is kept as passed, not copied; later changes to it show only after the adapter is
     * notified.
     */
    private final List<LiveInfoBean> liveRooms;

    public LiveListAdapter(List<LiveInfoBean> liveRooms) {
        this.liveRooms = liveRooms;
    }

    @NonNull
    @Override
    public LiveHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiveHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_layout_item_live, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveHolder holder, int position) {
        LiveInfoBean liveInfo = liveRooms.get(position);
        if (liveInfo.image != null) {
            ImageLoadHelper.loadImage(holder.cover.getContext(), liveInfo.image.defaultUrl, holder.cover);
        } else {
            ImageLoader.with(holder.cover.getContext()).clear(holder.cover);
            holder.cover.setImageDrawable(null);
        }
        holder.title.setText(liveInfo.title);
        // With no subscription the name is set to null, which a TextView shows as empty.
        LiveInfoBean.Subscription sub = LiveInfoHelper.getSubscription(liveInfo);
        holder.name.setText(sub == null ? null : sub.name);
        holder.number.setText(LiveFormatUtils.formatCount(liveInfo.viewCount));
        // The trigger is null. LiveBundleFinder opens the room screen if the live module is
        // installed, otherwise its download page.
        holder.itemView.setOnClickListener(v -> LiveBundleFinder.openLiveRoom(v.getContext(), liveInfo, null));
    }

    @Override
    public int getItemCount() {
        return liveRooms.size();
    }

    static class LiveHolder extends RecyclerView.ViewHolder {
        final RoundImageView cover;
        final TextView title;
        final TextView name;
        final TextView number;

        LiveHolder(@NonNull View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.live_cover);
            title = itemView.findViewById(R.id.live_title);
            name = itemView.findViewById(R.id.live_name);
            number = itemView.findViewById(R.id.live_number);
        }
    }
}
