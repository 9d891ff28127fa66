/*
 * Builds its layout in code in onCreate: a tappable title, a horizontal row of streamers, and a
 * two-column grid of rooms that takes the remaining height, with the window pinned to the bottom.
 * setData copies the caller's lists into the dialog's own lists, which both inner adapters read by
 * position, and then refresh rebinds both. Each bind reports a show to the listener when one is
 * set, so a row recycled back into view reports again. Taps report the holder's position at tap
 * time, while shows report the bound position.
 */
package com.lenovo.anyshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "Find more" in a live room: the streamers the user may like (with a follow button) and the
 * related rooms (v1/stream/subscription/related and v1/stream/related). A row that shows, a tap
 * on it, a follow and the collapse arrow go to the listeners.
 */
public class MoreLiveDialog extends Dialog {

    /**
     * Receives show and tap events for both lists and the title tap; positions index into the
     * lists last passed to setData.
     */
    public interface Listener {
        void onLiveClick(LiveInfoBean bean, int position);

        void onLiveShow(LiveInfoBean bean, int position);

        void onSubscriptionShow(LiveInfoBean.Subscription subscription, int position);

        void onSubscriptionClick(LiveInfoBean.Subscription subscription, int position);

        void onCollapse();
    }

    /**
     * Kept apart from Listener; the dialog never changes a streamer's followed flag itself, so the
     * caller updates it and calls refresh to disable the button.
     */
    public interface FollowListener {
        void onFollow(LiveInfoBean.Subscription subscription, int position);
    }

    /**
     * These owned copies are what the adapters read; they change only in setData, which ends with
     * a full refresh, so the adapters' counts match the lists.
     */
    private final List<LiveInfoBean> lives = new ArrayList<>();
    private final List<LiveInfoBean.Subscription> subscriptions = new ArrayList<>();
    /**
     * Created as field initializers, before onCreate, so setData and refresh can be called before
     * the dialog is first shown.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> liveAdapter = new LiveAdapter();
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> subAdapter = new SubAdapter();
    private Listener listener;
    private FollowListener followListener;

    public MoreLiveDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(R.string.live_more_anchor_title);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        // 12dp converted to pixels by screen density; at a density of 3.0 that is 36, and the cast
        // drops any fraction.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCollapse();
            }
        });
        content.addView(title);
        RecyclerView subList = new RecyclerView(context);
        subList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        subList.setAdapter(subAdapter);
        content.addView(subList);
        RecyclerView liveList = new RecyclerView(context);
        liveList.setLayoutManager(new GridLayoutManager(context, 2));
        liveList.setAdapter(liveAdapter);
        // A height of 0 with weight 1 lets the room grid take all the height left after the title
        // and the streamer row.
        content.addView(liveList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity places the dialog at the screen's bottom edge; the theme given to the
            // constructor decides the rest of the window's look.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Shows these rooms and streamers; null lists show nothing.
     */
    public void setData(List<LiveInfoBean> lives, List<LiveInfoBean.Subscription> subscriptions) {
        // Clearing before copying means a null list empties that section instead of keeping its
        // old rows.
        this.lives.clear();
        if (lives != null) {
            this.lives.addAll(lives);
        }
        this.subscriptions.clear();
        if (subscriptions != null) {
            this.subscriptions.addAll(subscriptions);
        }
        refresh();
    }

    /**
     * Binds the rows again, e.g. after a follow changed a streamer.
     */
    public void refresh() {
        liveAdapter.notifyDataSetChanged();
        subAdapter.notifyDataSetChanged();
    }

    private class LiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous subclass, because RecyclerView.ViewHolder is abstract; the row's views
            // are looked up by id on each bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_layout_item_live, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LiveInfoBean bean = lives.get(position);
            View view = holder.itemView;
            // When the room has no image, no cover load is started for this bind.
            if (bean.image != null) {
                ImageLoadHelper.loadImage(view.getContext(), bean.image.defaultUrl, (ImageView) view.findViewById(R.id.live_cover));
            }
            ((TextView) view.findViewById(R.id.live_title)).setText(bean.title);
            // The streamer's name comes from the room's subscription; with no subscription, the
            // name text is set to null.
            LiveInfoBean.Subscription sub = LiveInfoHelper.getSubscription(bean);
            ((TextView) view.findViewById(R.id.live_name)).setText(sub == null ? null : sub.name);
            ((TextView) view.findViewById(R.id.live_number)).setText(LiveFormatUtils.formatCount(bean.viewCount));
            // Reads the holder's position when tapped rather than using the position captured at
            // bind time.
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onLiveClick(bean, holder.getAdapterPosition());
                }
            });
            if (listener != null) {
                listener.onLiveShow(bean, position);
            }
        }

        @Override
        public int getItemCount() {
            return lives.size();
        }
    }

    private class SubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_close_sub_item_layout, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LiveInfoBean.Subscription subscription = subscriptions.get(position);
            View view = holder.itemView;
            ImageLoadHelper.loadImage(view.getContext(), subscription.avatar, (ImageView) view.findViewById(R.id.live_image));
            ((TextView) view.findViewById(R.id.live_name)).setText(subscription.name);
            ((TextView) view.findViewById(R.id.live_fans)).setText(subscription.description);
            View follow = view.findViewById(R.id.live_follow_button);
            // A followed streamer's button is disabled and stays so until its flag changes and the
            // row is bound again.
            follow.setEnabled(!subscription.followed);
            follow.setOnClickListener(v -> {
                if (followListener != null) {
                    followListener.onFollow(subscription, holder.getAdapterPosition());
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSubscriptionClick(subscription, holder.getAdapterPosition());
                }
            });
            if (listener != null) {
                listener.onSubscriptionShow(subscription, position);
            }
        }

        @Override
        public int getItemCount() {
            return subscriptions.size();
        }
    }
}
