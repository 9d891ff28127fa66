/*
 * Screen shown when a live stream ends, with the streamer's avatar, name and follow button and a
 * recommendation area. That area shows up to three live streams with a ten-second countdown or,
 * when there are no streams, up to three subscriptions to follow. The host passes the finished
 * stream to setmSubscription, lists to setData and callbacks to setOnCloseListener. Views are
 * looked up and filled in onAttachedToWindow, so state set before attachment is applied then.
 * Taps, impressions and the countdown's automatic pick all go to CloseListener.
 */
package com.talnero.livesdk.live.livefinish;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LiveInfoHelper;
import com.lenovo.anyshare.RecommendItemClickListener;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.List;

public class LiveCloseView extends ConstraintLayout {

    private LinearLayout followButton;
    private ImageView followIcon;
    private TextView followText;
    private LinearLayout recommendContainer;

    /**
     * Seconds left as shown in the tip; reset to 10 whenever stream recommendations are built and
     * lowered on each timer tick.
     */
    private int countdown = 10;
    private CountDownTimer countDownTimer;
    private List<LiveInfoBean> liveList;
    private List<LiveInfoBean.Subscription> subscriptionList;
    private CloseListener listener;
    /**
     * Subscription of the finished stream; while it is null the header's avatar, name and follow
     * state stay unfilled.
     */
    private LiveInfoBean.Subscription subscription;
    /**
     * Exists only after subscription recommendations are shown; updateFollowState notifies it so
     * the row follow buttons pick up changed followed flags.
     */
    private CloseSubLiveAdapter subAdapter;

    public LiveCloseView(Context context) {
        super(context);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.live_finish_layout, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextView nameView = findViewById(R.id.live_finish_name);
        followButton = findViewById(R.id.live_follow_btn);
        followIcon = findViewById(R.id.live_follow_icon);
        followText = findViewById(R.id.live_follow_text);
        recommendContainer = findViewById(R.id.live_close_recommend_container);
        // updateFollowState reads followButton, followText and followIcon, so the lookups above
        // must run first.
        if (subscription != null) {
            ImageView headView = findViewById(R.id.live_finish_head);
            updateFollowState();
            nameView.setText(subscription.name);
            ImageLoadHelper.loadImageWithSize(
                    getContext(),
                    subscription.avatar,
                    headView,
                    R.drawable.live_icon_head_default);
            headView.setOnClickListener(this::onHeadClick);
        }
        // Recommendations are built here for data set before attachment, because setData refreshes
        // only while the view is shown.
        refreshRecommend();
        findViewById(R.id.live_close_btn).setOnClickListener(this::onCloseClick);
        findViewById(R.id.live_follow_btn).setOnClickListener(this::onFollowClick);
    }

    private void onHeadClick(View v) {
        if (listener != null) {
            listener.onHeadClicked();
        }
    }

    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onCloseClicked();
        }
    }

    private void onFollowClick(View v) {
        // A follow is reported only for a known streamer not yet followed, so taps after following
        // are ignored.
        if (listener != null && subscription != null && !subscription.followed) {
            listener.onFollowClicked();
        }
    }

    private void showLiveRecommend() {
        View view =
                LayoutInflater.from(getContext())
                        .inflate(R.layout.live_finish_recommend_live, recommendContainer, false);
        final TextView tipView = view.findViewById(R.id.live_recommend_tip);
        LinearLayout liveContainer = view.findViewById(R.id.live_close_live_container);
        // Reset before the first tip text is built, so a refresh reads 10 seconds again instead of
        // the old count.
        countdown = 10;
        tipView.setText(getLiveTip());
        // At most three streams are added: with five in the list, items 0 to 2 are shown.
        for (int i = 0; i < liveList.size() && i < 3; i++) {
            final LiveInfoBean live = liveList.get(i);
            View itemView =
                    LayoutInflater.from(getContext())
                            .inflate(R.layout.live_close_live_item_layout, liveContainer, false);
            // The test is on list size, not the index: with exactly two streams each item gets
            // 10dp side margins, and with one or three no margins are set.
            if (liveList.size() == 2) {
                int space = DensityUtils.dpToPx(getContext(), 10);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
                layoutParams.setMargins(space, 0, space, 0);
                itemView.setLayoutParams(layoutParams);
            }
            RoundImageView coverView = itemView.findViewById(R.id.live_cover);
            TextView title = itemView.findViewById(R.id.live_title);
            TextView nameView = itemView.findViewById(R.id.live_name);
            TextView numberView = itemView.findViewById(R.id.live_number);
            coverView.setCornerRadius(8);
            ImageLoadHelper.loadImage(coverView.getContext(), live.image.defaultUrl, coverView);
            title.setText(live.title);
            LiveInfoBean.Subscription ls = LiveInfoHelper.getSubscription(live);
            if (ls != null) {
                nameView.setText(ls.name);
            }
            numberView.setText(LiveFormatUtils.formatCount(live.viewCount));
            // Copied into a final local so each click listener reports its own item's index.
            final int pos = i;
            itemView.setOnClickListener(
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onLiveClicked(live, pos, "click");
                            }
                        }
                    });
            liveContainer.addView(itemView);
            // onLiveShown is reported once per added stream, in list order.
            if (listener != null) {
                listener.onLiveShown(live, pos);
            }
        }
        recommendContainer.addView(view);
        // Restarted each time recommendations are shown; it runs 10 seconds and ticks every
        // second.
        if (countDownTimer != null) {
            // An earlier timer is cancelled so only one countdown drives the tip and the automatic
            // pick.
            countDownTimer.cancel();
        }
        {
            countDownTimer =
                    new CountDownTimer(10 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Ticks while the view is hidden are skipped, leaving countdown at its
                            // last shown value.
                            if (!isShown()) {
                                return;
                            }
                            // Whole seconds left, rounded down: 9500 ms left gives 9.
                            countdown = (int) (millisUntilFinished / 1000);
                            tipView.setText(getLiveTip());
                        }

                        @Override
                        public void onFinish() {
                            // If the view is hidden when the timer ends, nothing is reported, so
                            // no stream is opened automatically.
                            if (!isShown()) {
                                return;
                            }
                            countdown = 0;
                            tipView.setText(getLiveTip());
                            // At the end of the countdown the first stream is reported as clicked
                            // with source "auto", which sets it apart from "click" on a tap.
                            if (listener != null && liveList != null && !liveList.isEmpty()) {
                                listener.onLiveClicked(liveList.get(0), 0, "auto");
                            }
                        }
                    };
            countDownTimer.start();
        }
    }

    private void showSubRecommend() {
        if (subscriptionList != null) {
            View view =
                    LayoutInflater.from(getContext()).inflate(R.layout.live_finish_recommend_sub, recommendContainer, false);
            RecyclerView recyclerView = view.findViewById(R.id.live_recommend_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            subAdapter = new CloseSubLiveAdapter(subscriptionList);
            // Both the follow button and the avatar in each row report taps, and the listener
            // below tells them apart by view id.
            subAdapter.addChildClickIds(new int[]{R.id.live_follow_button, R.id.live_image});
            subAdapter.setClickListener(new RecommendItemClickListener() {
                        @Override
                        public void onItemClick(RecyclerView.Adapter adapter, View view, int position) {
                            if (view.getId() == R.id.live_follow_button) {
                                // follow
                                if (listener != null) {
                                    // The position indexes subscriptionList directly, which works
                                    // because the adapter shows that same list.
                                    listener.onSubFollowClicked(subscriptionList.get(position), position);
                                }
                            } else if (view.getId() == R.id.live_image) {
                                if (listener != null) {
                                    listener.onSubHeadClicked(subscriptionList.get(position), position);
                                }
                            }
                        }
                    });
            recyclerView.setAdapter(subAdapter);
            // Impressions are reported for the same first three items that the adapter caps its
            // rows at.
            for (int i = 0; i < subscriptionList.size() && i < 3; i++) {
                if (listener != null) {
                    listener.onSubShown(subscriptionList.get(i), i);
                }
            }
            recommendContainer.addView(view);
        }
    }

    /**
     * Builds header + countdown + "s" + end and colors the two characters just after the header:
     * with 10 that is "10", with 9 it is "9s".
     */
    private SpannableString getLiveTip() {
        String header = getContext().getString(R.string.live_close_tip_before);
        String end = getContext().getString(R.string.live_close_tip_end);
        StringBuilder builder = new StringBuilder(header);
        builder.append(countdown).append("s").append(end);
        SpannableString tip = new SpannableString(builder);
        tip.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.live_time_color)),
                header.length(),
                header.length() + 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return tip;
    }

    /**
     * Redraws the header follow button from subscription.followed and does nothing before
     * attachment. The host calls it after the follow state changes.
     */
    public void updateFollowState() {
        if (followButton == null) {
            return;
        }
        // Once the view is attached, a subscription must be set before this runs, since its
        // followed flag is read without a null check.
        if (subscription.followed) {
            followText.setText(getContext().getString(R.string.live_following));
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_757575));
            followIcon.setImageResource(R.mipmap.live_icon_has_followed);
            followButton.setBackgroundResource(R.drawable.live_shape_followed_btn_background);
        } else {
            followText.setText(getContext().getString(R.string.live_follow));
            followText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            followIcon.setImageResource(R.mipmap.live_icon_follow_user_white);
            followButton.setBackgroundResource(R.drawable.live_shape_normal_btn);
        }

        if (subAdapter != null) {
            subAdapter.notifyDataSetChanged();
        }
    }

    private void refreshRecommend() {
        // Cleared first so a repeated refresh replaces the recommendation section instead of
        // adding a second one.
        recommendContainer.removeAllViews();
        if ((subscriptionList == null || subscriptionList.isEmpty()) && (liveList == null || liveList.isEmpty())) {
            return;
        }

        // Live streams take priority, and subscriptions are shown only when there are no streams.
        if (liveList != null && !liveList.isEmpty()) {
            showLiveRecommend();
        } else {
            showSubRecommend();
        }
    }

    public void setData(List<LiveInfoBean> liveList, List<LiveInfoBean.Subscription> subscriptionList) {
        this.liveList = liveList;
        this.subscriptionList = subscriptionList;
        // While not shown, the lists are only stored, and onAttachedToWindow builds the section
        // later.
        if (isShown()) {
            refreshRecommend();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the countdown so it doesn't tick or auto-pick a stream after the view leaves the
        // window.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setmSubscription(LiveInfoBean liveInfo) {
        if (liveInfo == null) {
            return;
        }
        // A null info keeps the previous subscription. The header updates only on the next attach
        // or updateFollowState call.
        subscription = LiveInfoHelper.getSubscription(liveInfo);
    }

    public void setOnCloseListener(CloseListener listener) {
        this.listener = listener;
    }

    /**
     * Position is the item's index in its list, and source in onLiveClicked is "click" for a tap
     * or "auto" for the countdown's pick.
     */
    public interface CloseListener {

        void onSubFollowClicked(LiveInfoBean.Subscription subscription, int position);

        void onSubHeadClicked(LiveInfoBean.Subscription subscription, int position);

        void onHeadClicked();

        void onFollowClicked();

        void onCloseClicked();

        void onSubShown(LiveInfoBean.Subscription subscription, int position);

        void onLiveShown(LiveInfoBean liveInfo, int position);

        void onLiveClicked(LiveInfoBean liveInfo, int position, String source);
    }
}
