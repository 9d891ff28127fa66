/*
 * Binds one row per AnchorStatis from a list that the caller passes in and the adapter changes in
 * place. setItems replaces the contents and redraws every row. addItems appends and reports only
 * the inserted range, so rows already shown are not rebound. Each row shows the date as given, the
 * duration in seconds through TCUtils.formattedTime, and the viewer and follower counts through
 * LiveFormatUtils.formatCount.
 */
package com.talnero.live.info;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LiveItemListener;
import com.star.live.R;
import com.talnero.full_live.remote.anchor.AnchorStatis;
import com.talnero.full_live.utils.TCUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One row a day of the anchor's live data: date, time live, viewers and new followers.
 */
public class LiveDateAdapter extends RecyclerView.Adapter<LiveDateAdapter.Holder> {
    private final Context context;
    private final List<AnchorStatis> items;
    private final LiveItemListener listener;

    @SuppressWarnings("unchecked")
    public LiveDateAdapter(Context context, ArrayList items, LiveItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void setItems(List<AnchorStatis> statis) {
        // After the contents are replaced, every row is invalidated, because the old and new lists
        // are not compared.
        items.clear();
        items.addAll(statis);
        notifyDataSetChanged();
    }

    public void addItems(List<AnchorStatis> statis) {
        // The start is taken before appending. With 20 rows and 10 new ones, rows 20 to 29 are
        // reported as inserted; an empty list reports a range of 0.
        int start = items.size();
        items.addAll(statis);
        notifyItemRangeInserted(start, statis.size());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.live_data_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        AnchorStatis statis = items.get(position);
        holder.date.setText(statis.getmLiveDate());
        // The duration is in seconds; for example, 5400 is shown as "01:30:00".
        holder.duration.setText(TCUtils.formattedTime(statis.getmDuration()));
        holder.viewer.setText(LiveFormatUtils.formatCount(statis.getmViwerCount()));
        holder.follower.setText(LiveFormatUtils.formatCount(statis.getmFollowCount()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView duration;
        final TextView viewer;
        final TextView follower;

        Holder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.live_data_item_date);
            duration = itemView.findViewById(R.id.live_data_item_duration);
            viewer = itemView.findViewById(R.id.live_data_item_viewer);
            follower = itemView.findViewById(R.id.live_data_item_follower);
        }
    }
}
