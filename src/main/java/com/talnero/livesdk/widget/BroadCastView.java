/*
 * Shows a gift broadcast: who sent which gift to whom, styled by the gift's coin value. The notice
 * slides in from the right, holds six seconds and slides out left, then reports onNoticeFinished
 * to the live session. setReward picks one of three backgrounds and heights from config thresholds
 * and colours the names. It also wires a Go button that opens the broadcast's live room and then
 * notifies an optional host listener. The slide-out runnable lives in a field so a detach can
 * cancel it and an attach can post it again.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.Router;
import com.telrevan.live.proto.BroadcastReward;
import com.telrevan.live.proto.MsgStyle;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

import im.SessionEmptyException;

/**
 * 广播,从右向左滑动的公告View
 */
public class BroadCastView extends ConstraintLayout {
    private LiveMarqueeTextView noticeTextView;
    private View rootView;
    private ImageView giftImage;
    private View goView;
    private int screenWidth;
    private String TAG = "BroadCastView";
    /**
     * Optional host listener, called after the live room has been launched from the Go button.
     */
    private View.OnClickListener goClickListener;
    /**
     * Non-null only while the six-second hold is pending. The runnable clears it before starting
     * the slide-out.
     */
    private Runnable slideOutRunnable;

    public BroadCastView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        // 加载View。
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_broad_view, this);
        noticeTextView = view.findViewById(R.id.tv_notice);
        rootView = view.findViewById(R.id.cl_root);
        giftImage = view.findViewById(R.id.iv_gift);
        goView = view.findViewById(R.id.ll_go);

    }

    public void setReward(BroadcastReward broadcastReward, MsgStyle msgStyle) {
        if (broadcastReward == null) return;
        setVisibility(VISIBLE);
        renderReward(broadcastReward, msgStyle);
    }

    @SuppressLint("NewApi")
    private void renderReward(BroadcastReward broadcastReward, MsgStyle msgStyle) {
        // msgStyle is read for this log before any check, so it must not be null.
        Logger.debug(TAG, "bindData " + msgStyle.getConfigKey());
        if (broadcastReward == null){
            try {
                LiveSessionManager.getInstance().getSession().onNoticeFinished();
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }
            return;
        }
        // Thresholds come from LiveConfig with defaults 5000 and 10000. With the defaults, a
        // 3000-coin gift stays style 1, a 7000-coin gift becomes style 2, and a 12000-coin gift
        // passes both checks and ends at style 3.
        int coinsLowThreshold = LiveConfig.getInt(getContext(), "live_broadcast_style_1", 5000);
        int coinThreshold = LiveConfig.getInt(getContext(), "live_broadcast_style_2", 10000);
        int style = 1;
        if (broadcastReward.getGift().getCoins() >= coinsLowThreshold) {
            style = 2;
        }
        if (broadcastReward.getGift().getCoins() >= coinThreshold) {
            style = 3;
        }
        String msgData = broadcastReward.getFrom().getNickName();
        String giftTitle = broadcastReward.getGift().getTitle();
        String score = broadcastReward.getTo().getNickName();
        int colorSpan = getResources().getColor(R.color.color_FFE500);
        int height;
        int backRes = R.drawable.live_broad_bg1;
        // Styles 2 and 3 keep the 30dp height with their own backgrounds. Style 1 keeps
        // live_broad_bg1 and drops to 26dp.
        height = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_30dp);
        switch (style) {
            case 2:
                backRes = R.drawable.live_broad_style_bg2;
                break;
            case 3:
                backRes = R.drawable.live_broad_style_bg3;
                break;
            default:
                height = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_26dp);
                break;
        }
        // Each render replaces the previous listener, so Go targets the room of the notice
        // currently being set up.
        goView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only roomId and streamId are filled before routing to the live room page with
                // the bean as an extra.
                LiveInfoBean liveInfoBean = new LiveInfoBean();
                liveInfoBean.roomId = broadcastReward.getRoomId();
                liveInfoBean.streamId = broadcastReward.getStreamId();
                Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", liveInfoBean).launch(getContext());

                if (goClickListener != null) {
                    goClickListener.onClick(view);
                }
            }
        });
        ImageLoadHelper.loadImage(getContext(), broadcastReward.getGift().getIconUrl(), giftImage);
        String formatText = String.format(getResources().getString(R.string.live_broad), msgData, score, giftTitle);
        ForegroundColorSpan span1 = new ForegroundColorSpan(colorSpan);
        ForegroundColorSpan span2 = new ForegroundColorSpan(colorSpan);
        SpannableString spannableString = new SpannableString(formatText);
        int index1 = formatText.indexOf(msgData);
        // If the sender's name is missing from the text, the method returns before the text,
        // background and animation are set.
        if (index1 < 0) return;
        int index2 = formatText.indexOf(score);


        // Both spans use the same yellow. span2 runs from the start of the sender's name through
        // the end of the recipient's name, and span1 repeats it over the sender alone.
        spannableString.setSpan(span2, index1, index2 + score.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(span1, index1, index1 + msgData.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        noticeTextView.setText(spannableString);

        rootView.setBackgroundResource(backRes);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
        // The Go button is hidden when the recipient's room is the one already open. Without a
        // session, the exception is swallowed and the marquee still runs.
        try {
            if (broadcastReward.getTo().getRoomId() == LiveSessionManager.getInstance().getSession().getRoomId()) {
                goView.setVisibility(GONE);
            } else {
                goView.setVisibility(VISIBLE);
            }
        } catch (Exception e) {

        }
        startMarquee();
    }

    private void startMarquee() {
        setVisibility(VISIBLE);
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp);
        // 从右侧滑入.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX", screenWidth + marginStart, marginStart);
        // 向左滑出.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(this, "translationX", marginStart, -screenWidth);
        // 设置属性。
        slideIn.setDuration(500);
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                noticeTextView.setSelected(true);
                // Stored in a field before posting so that onDetachedFromWindow can cancel it and
                // onAttachedToWindow can repost it. run clears the field to mark the hold
                // finished.
                slideOutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        slideOutRunnable = null;
                        slideOut.start();
                    }
                };
                postDelayed(slideOutRunnable, 6000);
            }
        });
        slideOut.setDuration(500);
        slideOut.setInterpolator(new AccelerateInterpolator());
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The view hides and the session hears onNoticeFinished only once the slide-out
                // ends, roughly 7s after slideIn starts (500ms + 6000ms + 500ms).
                setVisibility(GONE);
                noticeTextView.setSelected(false);
                try {
                    LiveSessionManager.getInstance().getSession().onNoticeFinished();
                } catch (SessionEmptyException e) {
                    e.printStackTrace();
                }
            }
        });
        slideIn.start();
    }

    @Override
    protected void detachViewFromParent(int index) {

        super.detachViewFromParent(index);
        removeCallbacks(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A hold cut short by a detach starts again, so the notice still slides out.
        if (slideOutRunnable != null) {
            removeCallbacks(slideOutRunnable);
            // Reposting restarts the full 6000ms hold rather than the time that was left.
            postDelayed(slideOutRunnable, 6000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field stays set, so a later attach can post the hold again.
        removeCallbacks(slideOutRunnable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * Setting this after a render still takes effect, because the Go listener reads the field at
     * click time.
     */
    public void setGoClickListener(OnClickListener goClickListener) {
        this.goClickListener = goClickListener;
    }

}
