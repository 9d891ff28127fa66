/*
 * Shows a list of video sources in a RecyclerView, each row with a thumbnail, a formatted duration
 * and a title. setSources replaces the whole list, and each bound row forwards its taps to the
 * listener given through setListener. The row equal to selectedSource is drawn selected,
 * unclickable and in full white. Every other row uses half-transparent white and stays clickable.
 */
package com.talnero.siplayer.local.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.star.live.R;
import com.talnero.siplayer.local.view.LocalPlayListView;
import com.talnero.siplayer.source.VideoSource;

import java.util.ArrayList;
import java.util.List;

public class PlayListAdapter extends RecyclerView.Adapter {

    /**
     * Owned list: setSources copies the entries in rather than keeping the caller's list, so later
     * changes to the caller's list are not seen here.
     */
    private List<VideoSource> sources = new ArrayList<>();
    private LocalPlayListView.OnItemClickListener listener;
    private VideoSource selectedSource;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateItem(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because inflateItem is the only place holders are created for this
        // adapter.
        bindItem((PlayListItemHolder) viewHolder, position);
    }

    public void setSources(List<VideoSource> newSources) {
        // Clear, then addAll, then a full refresh, since rows may be added, removed or reordered
        // all at once.
        sources.clear();
        sources.addAll(newSources);
        notifyDataSetChanged();
    }

    public void setListener(LocalPlayListView.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sources.size();
    }

    public PlayListItemHolder inflateItem(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_* attributes on the item layout's root are
        // not applied against the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_playerlist_item_view, null);
        PlayListItemHolder viewHolder = new PlayListItemHolder(itemView);
        return viewHolder;
    }

    public void bindItem(PlayListItemHolder holder, int position) {
        // Out-of-range positions leave the holder as it was instead of throwing.
        if (position < 0 || position >= sources.size()) {
            return;
        }

        VideoSource source = sources.get(position);
        holder.bind(source, position);

        // Selection is matched by equals, so an equal but distinct source object still highlights;
        // both branches reset every flag because holders are reused across rows.
        if (selectedSource != null && selectedSource.equals(source)) {
            holder.itemView.setSelected(true);
            holder.itemView.setClickable(false);
            holder.titleView.setTextColor(Color.parseColor("#ffffff"));
        } else {
            holder.itemView.setSelected(false);
            holder.itemView.setClickable(true);
            // #80ffffff is white at alpha 0x80, roughly half opacity.
            holder.titleView.setTextColor(Color.parseColor("#80ffffff"));
        }
    }

    class PlayListItemHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView durationView;
        public TextView titleView;

        PlayListItemHolder(View itemView) {
            super(itemView);

            thumbnailView = itemView.findViewById(R.id.main_image);
            durationView = itemView.findViewById(R.id.video_duration);
            titleView = itemView.findViewById(R.id.title);

        }

        /**
         * Loads the thumbnail with a color placeholder, formats the duration, and installs a fresh
         * click listener that captures this source and position.
         */
        void bind(VideoSource source, int position) {
            ImageLoadHelper.loadThumbnail(itemView.getContext(), source, thumbnailView, R.color.player_video_default_color);
            durationView.setText(LiveFormatUtils.formatDuration(source.getDuration()));
            titleView.setText(source.getTitle());

            // The listener field is read at click time, so a listener set after binding still gets
            // taps; the position is the one captured when the row was bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(source, position);
                    }
                }
            });
        }
    }

}
