/*
 * Player cover holding live-room controls: top and bottom bars, a compact keep layout shown while
 * the bottom bar is hidden, and buttons that turn taps into receiver events with fixed negative
 * codes. Bars fade over 300 ms, and showing them schedules an auto-hide after 5 s on a main-looper
 * Handler; attaching schedules one after 3 s. Group values shared with other receivers drive it:
 * some are read on attach, and a listener registered at bind and removed at unbind follows
 * completion state, top-bar enablement, counts and account info.
 */
package com.lenovo.anyshare;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.log.PLog;
import com.kk.taurus.playerbase.player.OnTimerUpdateListener;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.live.leaderboard.TopRankHeadView;
import com.talnero.livesdk.widget.HeadInfoView;

public class LiveCoverLayer extends BaseCover implements View.OnClickListener, OnTouchGestureListener, OnTimerUpdateListener {

    View topContainer;
    View bottomContainer;
    /**
     * Visible exactly when the bottom bar is hidden. Attach and the bottom-bar animation keep this
     * pairing.
     */
    View keepLayout;
    ImageView switchScreenView;
    ImageButton likeButton;
    ImageButton clearScreenButton;
    ImageButton keepLikeButton;
    ImageButton giftButton;
    ImageButton keepGiftButton;
    TextView editView;
    TextView keepEditView;
    HeadInfoView headInfoView;
    TopRankHeadView topRankView;

    /**
     * While false, the top bar stays GONE whatever animateTopBar is asked. It is set on attach and
     * by controller_top_enable updates.
     */
    private boolean controllerTopEnabled;
    /**
     * Flipped by the clear-screen button. When true, both comment edit views are hidden, and the
     * value is sent as hide_comment.
     */
    private boolean commentHidden;
    private ObjectAnimator topAnimator;
    private ObjectAnimator bottomAnimator;
    /**
     * Message code for the delayed auto-hide; cancelHide removes only messages with this code.
     */
    private final int hideWhat = 101;
    private final Handler hideHandler;

    /**
     * False while complete_show is true, so single taps then only send their event and leave the
     * controls as they are.
     */
    private boolean touchToggleEnabled = true;

    public LiveCoverLayer(Context context) {
        super(context);
        // Bound to the main looper, so the delayed hide always runs on the UI thread.
        hideHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == hideWhat) {
                    PLog.d(getKey().toString(), "msg_delay_hidden...");
                    setControlsVisible(false);
                }
            }
        };
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // All views are looked up here, so the methods that touch them need the cover bound first.
        topContainer = getView().findViewById(R.id.cover_player_controller_top_container);
        bottomContainer = getView().findViewById(R.id.cover_player_controller_bottom_container);
        keepLayout = getView().findViewById(R.id.keep_layout);
        switchScreenView = getView().findViewById(R.id.cover_player_controller_image_view_switch_screen);
        keepEditView = getView().findViewById(R.id.keep_live_edit);
        keepLikeButton = getView().findViewById(R.id.keep_like);
        likeButton = getView().findViewById(R.id.live_like);
        editView = getView().findViewById(R.id.live_edit);
        clearScreenButton = getView().findViewById(R.id.live_clear_screen);
        headInfoView = getView().findViewById(R.id.include);
        giftButton = getView().findViewById(R.id.live_gift);
        keepGiftButton = getView().findViewById(R.id.keep_gift);
        topRankView = (TopRankHeadView) findViewById(R.id.top_rank_head);

        getView().findViewById(R.id.live_back_fullscreen).setOnClickListener(this);
        switchScreenView.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        editView.setOnClickListener(this);
        clearScreenButton.setOnClickListener(this);
        getView().findViewById(R.id.live_menu).setOnClickListener(this);
        keepEditView.setOnClickListener(this);
        keepLikeButton.setOnClickListener(this);
        giftButton.setOnClickListener(this);
        keepGiftButton.setOnClickListener(this);

        // Registered here and removed in onReceiverUnBind(), so the two calls must stay paired.
        getGroupValue().registerOnGroupValueUpdateListener(playerListener);
        // A tap on the head info sends event -127; follow taps do nothing here.
        headInfoView.setOnCLick(new HeadInfoView.ClickListener() {
            @Override
            public void onInfoClick(View view) {
                notifyReceiverEvent(-127, null);
            }

            @Override
            public void onFollowClick(View view) {
            }
        });
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        // Defaults to false, so the top bar stays hidden unless the group enables it.
        controllerTopEnabled = getGroupValue().getBoolean("controller_top_enable", false);
        if (!controllerTopEnabled) {
            animateTopBar(false);
        }
        setSwitchScreenVisible(getGroupValue().getBoolean("screen_switch_enable", true));
        // Sets the keep layout to the opposite of the bottom bar's current visibility.
        keepLayout.setVisibility(isBottomVisible() ? View.GONE : View.VISIBLE);
        Object info = getGroupValue().get("account_info");
        if (info != null) {
            // account_info must hold a LiveInfoBean.Subscription, or the cast throws
            // ClassCastException.
            headInfoView.setAccount((LiveInfoBean.Subscription) info);
        }
        boolean visible = getGroupValue().getBoolean("cover_show", true);
        // If cover_show is false and the bottom bar is visible, the controls fade out now. In
        // every other case, including cover_show false with the bottom bar already hidden, a hide
        // is scheduled for 3 s later.
        if (!visible && isBottomVisible()) {
            setControlsVisible(false);
        } else {
            hideHandler.sendEmptyMessageDelayed(hideWhat, 3000);
        }
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        // Detaching hides the bars and the keep layout at once, without animation, and drops any
        // pending auto-hide.
        topContainer.setVisibility(View.GONE);
        bottomContainer.setVisibility(View.GONE);
        keepLayout.setVisibility(View.GONE);
        cancelHide();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Animators are cancelled and the group listener removed, so no update reaches views after
        // unbind.
        cancelTopAnimator();
        cancelBottomAnimator();
        getGroupValue().unregisterOnGroupValueUpdateListener(playerListener);
        cancelHide();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(-104, null);
        } else if (id == R.id.live_edit) {
            onEditClick();
        } else if (id == R.id.live_like) {
            onLikeClick();
        } else if (id == R.id.live_clear_screen) {
            // Toggling comes first, so the bundle carries the new state.
            toggleClearScreen();
            Bundle extras = new Bundle();
            extras.putBoolean("hide_comment", commentHidden);
            notifyReceiverEvent(-122, extras);
        } else if (id == R.id.keep_like) {
            onLikeClick();
        } else if (id == R.id.keep_live_edit) {
            onEditClick();
        } else if (id == R.id.live_menu) {
            notifyReceiverEvent(-123, null);
        } else if (id == R.id.live_gift) {
            onGiftClick();
        } else if (id == R.id.keep_gift) {
            onGiftClick();
        } else if (id == R.id.live_back_fullscreen) {
            notifyReceiverEvent(-104, null);
        }
    }

    private void onEditClick() {
        notifyReceiverEvent(-120, null);
    }

    private void onLikeClick() {
        notifyReceiverEvent(-121, null);
    }

    private void onGiftClick() {
        notifyReceiverEvent(-129, null);
    }

    private void setSwitchScreenVisible(boolean isVisible) {
        switchScreenView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setTouchToggleEnabled(boolean enabled) {
        touchToggleEnabled = enabled;
    }

    private void cancelTopAnimator() {
        // Cancelling a running animation still calls its listener's onAnimationEnd, so a cancelled
        // fade-out still leaves the bar GONE; the listeners are removed only after that.
        if (topAnimator != null) {
            topAnimator.cancel();
            topAnimator.removeAllListeners();
            topAnimator.removeAllUpdateListeners();
        }
    }

    private void animateTopBar(final boolean shouldShow) {
        // When the top bar is disabled, it is set GONE at once and no animation runs.
        if (!controllerTopEnabled) {
            topContainer.setVisibility(View.GONE);
            return;
        }
        // Any earlier fade is stopped before the new animator starts, so only one animator changes
        // this bar's alpha at a time.
        topContainer.clearAnimation();
        cancelTopAnimator();
        // Fades alpha from 0 to 1 to show or from 1 to 0 to hide. The bar becomes VISIBLE when a
        // fade-in starts and GONE only when a fade-out ends.
        topAnimator = ObjectAnimator.ofFloat(topContainer, "alpha", shouldShow ? 0.0f : 1.0f, shouldShow ? 1.0f : 0.0f)
                .setDuration(300);
        topAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (shouldShow) {
                    topContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!shouldShow) {
                    topContainer.setVisibility(View.GONE);
                }
            }
        });
        topAnimator.start();
    }

    private void cancelBottomAnimator() {
        if (bottomAnimator != null) {
            bottomAnimator.cancel();
            bottomAnimator.removeAllListeners();
            bottomAnimator.removeAllUpdateListeners();
        }
    }

    /**
     * Fades like the top bar but swaps the keep layout too: it hides when a fade-in starts and
     * appears only once a fade-out has finished.
     */
    private void animateBottomBar(final boolean shouldShow) {
        bottomContainer.clearAnimation();
        cancelBottomAnimator();
        bottomAnimator = ObjectAnimator.ofFloat(bottomContainer, "alpha", shouldShow ? 0.0f : 1.0f, shouldShow ? 1.0f : 0.0f)
                .setDuration(300);
        bottomAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (shouldShow) {
                    bottomContainer.setVisibility(View.VISIBLE);
                    keepLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!shouldShow) {
                    bottomContainer.setVisibility(View.GONE);
                    keepLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        bottomAnimator.start();
    }

    /**
     * Showing re-arms the 5 s auto-hide; hiding drops any pending one so it cannot fire again.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            scheduleHide();
        } else {
            cancelHide();
        }
        animateTopBar(visible);
        animateBottomBar(visible);
    }

    private boolean isBottomVisible() {
        return bottomContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * The bottom bar's visibility stands for both bars, because the top bar may be GONE while
     * disabled. A bar stays VISIBLE until its fade-out ends, so a tap during a fade-out shows the
     * controls again.
     */
    private void toggleControls() {
        setControlsVisible(!isBottomVisible());
    }

    private void toggleClearScreen() {
        commentHidden = !commentHidden;
        editView.setVisibility(commentHidden ? View.GONE : View.VISIBLE);
        keepEditView.setVisibility(commentHidden ? View.GONE : View.VISIBLE);
        clearScreenButton.setImageDrawable(ContextCompat.getDrawable(getContext(), commentHidden ? R.mipmap.live_icon_close_clear_screen : R.mipmap.live_icon_clear_screen));
    }

    private void scheduleHide() {
        // Clearing first leaves at most one pending hide, so each show restarts the full 5 s.
        cancelHide();
        hideHandler.sendEmptyMessageDelayed(hideWhat, 5000);
    }

    private void cancelHide() {
        hideHandler.removeMessages(hideWhat);
    }

    @Override
    public void onPlayerEvent(int event, Bundle bundle) {
        // For event -99001, the bundle's DataSource under serializable_data is stored as
        // data_source in the group values.
        if (event == -99001) {
            DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
            getGroupValue().put("data_source", dataSource);
        }
    }

    @Override
    public void onErrorEvent(int event, Bundle bundle) {

    }

    @Override
    public void onEndGesture() {

    }

    /**
     * filterKeys limits callbacks to these five keys.
     */
    private final GroupListener.ValueUpdateListener playerListener = new GroupListener.ValueUpdateListener() {
        @Override
        public String[] filterKeys() {
            return new String[] { "complete_show", "controller_top_enable", "like_count", "audience_count", "account_info" };
        }

        @Override
        public void onValueUpdate(String key, Object value) {
            switch (key) {
                case "complete_show":
                    // The cast unboxes, so a null or non-Boolean value throws.
                    boolean complete = (boolean) value;
                    if (complete) {
                        setControlsVisible(false);
                    }
                    setTouchToggleEnabled(!complete);
                    break;

                case "controller_top_enable":
                    // Only a change to false acts at once, by hiding the top bar; a change to true
                    // takes effect on the next show.
                    controllerTopEnabled = (boolean) value;
                    if (!controllerTopEnabled) {
                        animateTopBar(false);
                    }
                    break;
                case "like_count":
                    // like_count must be an Integer, and audience_count a String.
                    headInfoView.setLikeCount((Integer) value);
                    break;
                case "audience_count":
                    topRankView.setAudienceCount((String) value);
                    break;
                case "account_info":
                    // A null account_info is ignored, and the account already shown stays.
                    if (value == null) {
                        return;
                    }
                    // View.post defers the update to the UI thread's message queue.
                    headInfoView.post(new Runnable() {
                        @Override
                        public void run() {
                            applyAccount(value);
                        }
                    });
                    break;
            }
        }

        private void applyAccount(Object value) {
            headInfoView.setAccount((LiveInfoBean.Subscription) value);
        }
    };

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(1);
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // Event -126 is sent on every single tap, even when toggling is disabled.
        notifyReceiverEvent(-126, null);
        if (!touchToggleEnabled) {
            return;
        }

        toggleControls();
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

    }

    @Override
    public void onTimerUpdate(int current, int duration, int bufferPercentage) {

    }

    @Override
    public void onDoubleTap(MotionEvent event) {

    }

    @Override
    public void onDown(MotionEvent event) {

    }

    @Override
    public void onReceiverEvent(int event, Bundle data) {

    }
}
