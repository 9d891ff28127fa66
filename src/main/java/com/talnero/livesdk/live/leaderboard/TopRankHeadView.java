/*
 * Compact header that shows the avatars of the top three ranked users and an audience count. Rank
 * data comes from the LeaderBoardManager singleton. One second after the view is attached,
 * refreshTask draws the current data and subscribes rankListener, and every later data change
 * posts a redraw. Detaching unsubscribes and cancels a start that is still pending. The eye icon
 * is visible only while the rank list is empty.
 */
package com.talnero.livesdk.live.leaderboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LiveResIds;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.UserCoinsInfo;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class TopRankHeadView extends LinearLayout {

    /**
     * Filled in onFinishInflate in container order 1 to 3. Index i pairs with the i-th ranked user
     * and with rank icon liveIconIds[i].
     */
    private final List<LiveNormalHeadView> headViews = new ArrayList<>();
    private TextView audienceCount;
    private ImageView eyeIcon;
    /**
     * Kept as one Runnable instance so removeCallbacks can cancel exactly the posted start.
     */
    private final Runnable refreshTask = () -> startRefresh();

    public TopRankHeadView(Context context) {
        super(context);
        initView();
    }

    public TopRankHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TopRankHeadView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Child views are looked up later in onFinishInflate, which runs when this view is
        // inflated from XML.
        LayoutInflater.from(getContext()).inflate(R.layout.live_rank_top_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LiveNormalHeadView headView1 = findViewById(R.id.container_1);
        LiveNormalHeadView headView2 = findViewById(R.id.container_2);
        LiveNormalHeadView headView3 = findViewById(R.id.container_3);
        eyeIcon = findViewById(R.id.audience_number_eye);
        audienceCount = findViewById(R.id.audience_number);
        headViews.add(headView1);
        headViews.add(headView2);
        headViews.add(headView3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If the view detaches within the 1000 ms, onDetachedFromWindow cancels the task and no
        // listener is ever added.
        postDelayed(refreshTask, 1000);
    }

    private void startRefresh() {
        updateHeads();
        // The listener is added only after the first draw, so the manager's changes are followed
        // only from then on.
        LeaderBoardManager.getInstance().addListener(rankListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LeaderBoardManager.getInstance().removeListener(rankListener);
        removeCallbacks(refreshTask);
    }

    private void updateHeads() {
        UserCoinsInfo result = LeaderBoardManager.getInstance().getBoardData();
        // With no board data yet, the heads and icon keep their current state.
        if (result == null) {
            return;
        }
        List<UserCoinsTuple> users = result.getUserCoins();
        if (users != null) {
            for (int i = 0; i < headViews.size(); i++) {
                LiveNormalHeadView headView = headViews.get(i);
                // For example, with two users slots 0 and 1 are shown and slot 2 is hidden. With
                // five users only the first three appear.
                if (users.size() > i) {
                    UserCoinsTuple user = users.get(i);
                    headView.setVisibility(VISIBLE);
                    // Each slot has its own try so that one user with missing fields does not stop
                    // the other slots from updating.
                    try {
                        headView.updateHeadWithRank(user.getUser().getAvatar(), LiveResIds.liveIconIds[i], user.getUser().getFrameUrl());
                        LevelBadgeFactory.LevelBadge badge = LevelBadgeFactory.getBadge(user.getUser());
                        // The frame is set again only when a badge exists.
                        if (badge != null) {
                            Logger.debug("updateData", "name " + user.getUser().getNickName() + " type " + user.getUser().getRankInfo().getRankType() + "  "+badge.level+" ");
                            headView.updateHeadWithFrame(user.getUser().getAvatar(), badge.iconUrl);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    headView.setVisibility(GONE);
                }
            }

            // A null user list skips this step, so the icon keeps its state. Only an empty,
            // non-null list shows it.
            if (users.isEmpty()) {
                if (eyeIcon.getVisibility() == GONE) {
                    eyeIcon.setVisibility(VISIBLE);
                }
            } else {
                if (eyeIcon.getVisibility() == VISIBLE) {
                    eyeIcon.setVisibility(GONE);
                }
            }
        }
    }

    private final LeaderBoardManager.Listener rankListener = new LeaderBoardManager.Listener() {
        @Override
        public void onDataChanged() {
            if (audienceCount != null) {
                // Posting through a child view runs the redraw on this view's UI thread. The null
                // check skips the redraw when the count view was not found.
                audienceCount.post(() -> refresh());
            }
        }

        private void refresh() {
            updateHeads();
        }
    };

    public void setAudienceCount(String count) {
        // Sets the number next to the eye icon, independent of the rank data.
        audienceCount.setText(count);
    }
}
