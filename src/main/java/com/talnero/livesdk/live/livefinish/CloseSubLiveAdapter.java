/*
 * Lists at most three subscriptions in CloseSubHolder rows and reports taps on chosen child views
 * to a RecommendItemClickListener. Callers must register child view ids with addChildClickIds and
 * set the listener before the RecyclerView creates holders, because click handlers are attached
 * only once, when a holder is created.
 */
package com.talnero.livesdk.live.livefinish;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.RecommendItemClickListener;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

import java.util.LinkedHashSet;
import java.util.List;

public class CloseSubLiveAdapter extends RecyclerView.Adapter{

    private List<LiveInfoBean.Subscription> subscriptions;
    private RecommendItemClickListener clickListener;
    /**
     * Keeps ids in insertion order with no duplicates, so adding the same id twice still attaches
     * a single handler per view.
     */
    private LinkedHashSet<Integer> childClickIds = new LinkedHashSet();

    public CloseSubLiveAdapter(List<LiveInfoBean.Subscription> subscriptions) {
        this.subscriptions = subscriptions;
    }

    public void addChildClickIds(int... ids) {
        for (int id : ids) {
            childClickIds.add(id);
        }
    }

    @NonNull
    public CloseSubHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.live_close_sub_item_layout, parent, false);
        CloseSubHolder holder = new CloseSubHolder(view);
        registerChildClicks(holder, viewType);
        return holder;
    }

    public void bindHolder(@NonNull CloseSubHolder holder, int position) {
        holder.bind(subscriptions.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CloseSubHolder)holder, position);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: a list of five shows three rows, and a list of two shows
        // two.
        return Math.min(subscriptions.size(), 3);
    }

    private void registerChildClicks(final RecyclerView.ViewHolder holder, final int viewType) {
        // With no listener no handlers are attached, and a listener set later doesn't reach
        // holders that already exist.
        if (clickListener == null) {
            return;
        }

        for (final Integer id : getChildClickIds()) {
            // Ids that are absent from the row layout are skipped.
            View view = holder.itemView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The position is read at click time rather than captured at
                                // creation, because a holder is reused for different rows;
                                // NO_POSITION means the holder isn't tied to an item right now, so
                                // the tap is dropped.
                                int position = holder.getAdapterPosition();
                                if (position == RecyclerView.NO_POSITION) {
                                    return;
                                }

                                clickListener.onItemClick(CloseSubLiveAdapter.this, v, position);
                            }
                        });
            }
        }
    }

    public void setClickListener(RecommendItemClickListener listener) {
        clickListener = listener;
    }

    public LinkedHashSet<Integer> getChildClickIds() {
        return childClickIds;
    }
}
