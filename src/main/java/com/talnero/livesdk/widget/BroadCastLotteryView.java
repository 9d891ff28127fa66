/*
 * Shows a lucky-draw win notice that slides in from the right, holds for six seconds and slides
 * out to the left, then reports onNoticeFinished to the live session. setLottery formats the
 * winner's name and coin amount into coloured text. startMarquee chains the two translation
 * animations through a posted runnable. The pending runnable is kept in a field so a detach can
 * cancel it and a reattach can post it again. While the view is detached, new lotteries are
 * ignored.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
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
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.BroadcastLottery;
import com.star.live.R;

import im.SessionEmptyException;

/**
 * 幸运抽奖 从右向左滑动的公告View
 */
public class BroadCastLotteryView extends ConstraintLayout {
    private LiveMarqueeTextView noticeTextView;
    private View rootView;
    private ImageView giftImage;
    private View goView;
    private int screenWidth;
    private String TAG = "BroadCastView";
    /**
     * Set in onDetachedFromWindow and cleared on attach. setLottery returns early while it is
     * true.
     */
    private boolean detached;
    /**
     * Non-null only while the six-second hold is pending. The runnable nulls it just before
     * starting the slide-out.
     */
    private Runnable slideOutHold;

    public BroadCastLotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        // 加载View。
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_broad_lottery_view, this);
        noticeTextView = view.findViewById(R.id.tv_lottery_notice);
        rootView = view.findViewById(R.id.cl_lottery_root);
        giftImage = view.findViewById(R.id.iv_lottery_gift);
        goView = view.findViewById(R.id.ll_lottery_go);

    }

    public void setLottery(BroadcastLottery broadcastLottery) {
        if (broadcastLottery == null) return;
        if (detached) return;
        setVisibility(VISIBLE);
        renderLottery(broadcastLottery);
    }

    private void renderLottery(BroadcastLottery broadcastLottery) {
        // A missing lottery still reports the notice finished to the session.
        if (broadcastLottery == null) {
            try {
                LiveSessionManager.getInstance().getSession().onNoticeFinished();
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }
            return;
        }
        String nickName = broadcastLottery.getUser().getNickName();
        String coins = broadcastLottery.getCoins() + "";
        int textColor = getResources().getColor(R.color.color_ffffff);
        int colorSpan = getResources().getColor(R.color.color_FFE500);
        int height = getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_30dp);
        ImageLoadHelper.loadImage(getContext(), R.drawable.live_img_lottery, giftImage);
        String formatText = String.format(getResources().getString(R.string.live_lottery_get), nickName, coins) + "                            ";
        Logger.debug("noticeL", formatText.length() + " ");
        ForegroundColorSpan span2 = new ForegroundColorSpan(textColor);
        ForegroundColorSpan coinsSpan = new ForegroundColorSpan(colorSpan);
        SpannableString spannableString = new SpannableString(formatText);
        int nameStart = formatText.indexOf(nickName);
        // If the nickname does not appear in the formatted text, the method stops here, before the
        // text, background or animation are set.
        if (nameStart < 0) return;
        // Searching after the name keeps digits inside a nickname from taking the coin colour.
        // With nickname "Ace500" and 500 coins, the search starts past "Ace500" and finds the
        // amount. Only if that search fails is the first occurrence used.
        int coinsStart = formatText.indexOf(coins, nameStart + nickName.length());
        if (coinsStart < 0) {
            coinsStart = formatText.indexOf(coins);
        }
        // The white span runs from index 0 for the name's length. The yellow span covers the coin
        // digits.
        spannableString.setSpan(span2, 0, nickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(coinsSpan, coinsStart, coinsStart + coins.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        noticeTextView.setText(spannableString);

        rootView.setBackgroundResource(R.drawable.live_turn_big_bg);
        ConstraintLayout.LayoutParams layoutParams = (LayoutParams) rootView.getLayoutParams();
        // The root height is forced to 30dp for every lottery notice.
        layoutParams.height = height;
        rootView.setLayoutParams(layoutParams);
        try {
            // If starting the animation throws, the notice is reported finished here, because no
            // slide-out will end to report it.
            startMarquee();
        } catch (Exception e) {
            try {
                Logger.debug("DRAW_REWARD ", e.getLocalizedMessage());
                LiveSessionManager.getInstance().getSession().onNoticeFinished();
            } catch (SessionEmptyException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
        }
    }

    private void startMarquee() {
        setVisibility(VISIBLE);
        int marginStart = getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp);
        // 从右侧滑入.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(this, "translationX",
                screenWidth + marginStart, marginStart);
        // 向左滑出.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(this, "translationX",
                marginStart, -screenWidth);
        // 设置属性。
        slideIn.setDuration(500);
        // Offsets are relative to the layout position. On a 1080px screen with a 27px margin, the
        // view moves from 1107 to 27 in 500ms while decelerating. It later moves from 27 to -1080
        // and ends fully off the left edge.
        slideIn.setInterpolator(new DecelerateInterpolator());
        slideIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                noticeTextView.setSelected(true);
                // The runnable is stored in slideOutHold as it is posted so that a detach can
                // cancel it. Clearing the field inside run marks the hold as done.
                postDelayed(slideOutHold = new Runnable() {
                    @Override
                    public void run() {
                        slideOutHold = null;
                        slideOut.start();
                    }
                }, 6000);
            }
        });
        slideOut.setDuration(500);
        slideOut.setInterpolator(new AccelerateInterpolator());
        slideOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Hiding the view and reporting onNoticeFinished happen only after the slide-out
                // completes, about 7s after slideIn starts (500ms in, 6000ms hold, 500ms out).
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
        // Detaching a child from this layout also cancels the pending slide-out. slideOutHold
        // keeps its value.
        removeCallbacks(slideOutHold);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        detached = false;
        // A hold cut short by a detach starts again, so the notice still slides out.
        if (slideOutHold != null) {
            removeCallbacks(slideOutHold);
            // The full 6000ms hold starts again, not just the time that was left.
            postDelayed(slideOutHold, 6000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The field is left set so that onAttachedToWindow can post the same hold again.
        removeCallbacks(slideOutHold);
        detached = true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }
}
