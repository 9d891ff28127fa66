/*
 * Shows a live host's avatar, name, like count and a follow button, and keeps the follow state in
 * step with follow changes sent over the event bus. setAccount stores the subscription and decides
 * whether the follow controls are set directly or animated, while bindSubscription only refreshes
 * the name and avatar. While attached, the view listens for "live_follow_changed_notify" events. A
 * matching event flips subscription.followed and posts setAccount again, which turns a new follow
 * into the follow animation. Clicks go to a ClickListener: the follow button to onFollowClick, and
 * the avatar, name and like count to onInfoClick.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.EventBus;
import com.lenovo.anyshare.EventListener;
import com.lenovo.anyshare.LiveFormatUtils;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;

import java.util.Map;

@SuppressLint("ModuleApiLint")
public class HeadInfoView extends LinearLayout implements View.OnClickListener {

    private LiveNormalHeadView headIcon;
    private TextView userName;
    private TextView likeCountView;
    private ImageButton followButton;
    private LottieAnimationView followAnim;
    private FrameLayout followContainer;
    private ClickListener listener;

    /**
     * Read on each setAccount call, so changing it does nothing to the views until the next
     * setAccount.
     */
    private boolean enableFollow = true;

    /**
     * The subscription last passed to setAccount. Follow events are matched against its
     * subscriptionId and change its followed flag in place.
     */
    private LiveInfoBean.Subscription subscription;

    // Format string for the like count text
    String anchorId;

    public HeadInfoView(Context context) {
        super(context);

        initView();
    }

    public HeadInfoView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public HeadInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Kept as one field so the same instance is registered on attach and unregistered on detach.
     */
    private final EventListener followListener = (name, data) -> onFollowChanged(name, data);

    private void onFollowChanged(String name, Object data) {
        // The event data must be a Map of strings with "anchorId" and "status" keys. Any status
        // other than "follow" counts as unfollowed.
        Map<String, String> entry = (Map) data;
        String accountId = entry.get("anchorId");
        String status = entry.get("status");
        if (status != null && accountId != null && subscription != null
                && accountId.equals(subscription.subscriptionId)) {
            boolean follow = status.equals("follow");
            // Only a real change triggers a refresh, so repeated events for the same state cause
            // no redraw or animation.
            if (subscription.followed != follow) {
                subscription.followed = follow;
                // Posted so the view work runs from the view's message queue rather than inside
                // the event delivery.
                post(() -> refreshAccount());
            }
        }
    }

    private void refreshAccount() {
        // Re-runs setAccount with the stored object; because this.subscription is already set, a
        // visible follow button goes through showFollowedState. Example: if followed turns true
        // while the button shows, the button hides and the animation plays. If the button was
        // already gone and followed turns false, the else branch shows both the button and the
        // animation again.
        setAccount(subscription);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.live_pusher_info, this);

        headIcon = findViewById(R.id.live_head_icon);
        headIcon.setOnClickListener(this);
        userName = findViewById(R.id.live_user_name);
        userName.setOnClickListener(this);
        likeCountView = findViewById(R.id.like_count_header);
        likeCountView.setOnClickListener(this);
        followButton = findViewById(R.id.follow_button);
        followAnim = findViewById(R.id.anim_follow);
        followContainer = findViewById(R.id.follow_container);
        // Once the follow animation finishes it is hidden, so the followed state ends with both
        // the button and the animation gone.
        followAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                followAnim.setVisibility(View.GONE);
                invalidate();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
        followButton.setOnClickListener(this);

        anchorId = getResources().getString(R.string.live_like_count_format);
    }

    public void setLikeCount(int likeCount) {
        // The count is shortened by LiveFormatUtils and then put into the format string read in
        // initView.
        String likes = LiveFormatUtils.formatCount(likeCount);
        likeCountView.setText(String.format(anchorId, likes));
    }

    /**
     * Updates only the name and avatar and leaves the stored subscription and follow controls
     * alone; null is ignored.
     */
    public void bindSubscription(LiveInfoBean.Subscription subscription) {
        if (subscription == null) {
            return;
        }
        userName.setText(subscription.name);
        headIcon.updateHeadWithFrame(subscription.avatar, subscription.frame);
    }

    public void setAccount(LiveInfoBean.Subscription subscription) {
        if (subscription == null) {
            return;
        }
        if (enableFollow) {
            // On the first call this.subscription is still null, so the follow controls are set
            // straight from followed without animating. Only later calls with a visible button can
            // animate.
            if (this.subscription != null && followButton.getVisibility() != GONE) {
                showFollowedState(subscription);
            } else {
                followButton.setVisibility(subscription.followed ? GONE : VISIBLE);
                followAnim.setVisibility(subscription.followed ? GONE : VISIBLE);
            }
        } else {
            // With following disabled, the whole follow area is hidden whatever the subscription
            // says.
            followContainer.setVisibility(GONE);
        }
        // Stored after the follow branch, since that branch needs the previous value to tell a
        // first call from an update.
        this.subscription = subscription;
        userName.setText(subscription.name);

        // updateHeadWithFrame failures are printed and swallowed; the name and follow state are already
        // applied.
        try {
            headIcon.updateHeadWithFrame(subscription.avatar, subscription.frame);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.follow_button) {
            if (listener != null) {
                listener.onFollowClick(v);
            }
        } else {
            if (listener != null) {
                listener.onInfoClick(v);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        EventBus.getInstance().register("live_follow_changed_notify", followListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getInstance().unregister("live_follow_changed_notify", followListener);
    }

    private void showFollowedState(LiveInfoBean.Subscription subscription) {
        // There is nothing to animate once the button is gone.
        if (followButton.getVisibility() == GONE) {
            return;
        }
        // An unfollowed subscription leaves the controls as they are.
        if (subscription != null && subscription.followed) {
            followButton.setVisibility(GONE);

            followAnim.setVisibility(VISIBLE);
            followAnim.playAnimation();
        }
    }

    public void setOnCLick(ClickListener listener) {
        this.listener = listener;
    }

    public interface ClickListener {
        void onInfoClick(View v);
        void onFollowClick(View v);
    }

    public void setEnableFollow(boolean enableFollow) {
        this.enableFollow = enableFollow;
    }

}
