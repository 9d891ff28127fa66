/*
 * Shows a PK countdown number and a one-time win or loss banner over the screen. showCountdown
 * makes the number appear by shrinking it from 2x to 1x while it fades in. The number is then
 * hidden again so the next call starts from the same state. showResult picks the win or loss
 * layout and sends it sliding across the screen from the right edge to past the left edge. Two
 * fields gate showResult: lastPkId drops a repeated result for the same PK, and animating drops
 * any result while a banner is still moving.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.Logger;
import com.star.live.R;

public class PkBigTimeDownView extends FrameLayout {

    private TextView msgText, countdownText;
    /**
     * Read once at construction. It is the start and end distance for the banner slide.
     */
    private int screenWidth;
    /**
     * True from the start of a banner slide until that slide's end listener runs.
     */
    private boolean animating;
    private View msgLayout;
    private View failLayout;
    private TextView failText;
    /**
     * Starts as "0", so a result whose pkId is "0" matches this value and is ignored as a repeat.
     */
    private String lastPkId = "0";

    public PkBigTimeDownView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        screenWidth = DensityUtils.getScreenWidth(getContext());
        View view = LayoutInflater.from(getContext()).inflate(R.layout.live_pk_big_time_down, this);
        msgText = view.findViewById(R.id.tv_msg);
        msgLayout = view.findViewById(R.id.ll_msg);

        countdownText = view.findViewById(R.id.tv_down);

        failLayout = view.findViewById(R.id.ll_fail_msg);
        failText = view.findViewById(R.id.tv_fail_msg);
    }

    public void showCountdown(int down) {
        setVisibility(VISIBLE);
        // Appending an empty string turns the int into text, so 3 becomes "3".
        countdownText.setText(down + "");
        playCountdownAnimation();
    }

    /**
     * The number scales from 2x to 1x and fades from 0 to 1 over 500 ms, with all three animations
     * playing together. 400 ms after they end, the number goes back to 2x and alpha 0. This hides
     * it and sets up the same starting state for the next call.
     */
    private void playCountdownAnimation() {
        ObjectAnimator scaleXanimator = ObjectAnimator.ofFloat(countdownText, "scaleX", 2.f, 1.f);
        ObjectAnimator scaleYanimator = ObjectAnimator.ofFloat(countdownText, "scaleY", 2.f, 1.f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(countdownText, "alpha", 0, 1);

        scaleXanimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleYanimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleXanimator.setDuration(500);
        scaleYanimator.setDuration(500);
        alphaAnimator.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXanimator, scaleYanimator, alphaAnimator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countdownText.setScaleX(2.f);
                        countdownText.setScaleY(2.f);
                        countdownText.setAlpha(0.f);
                    }
                }, 400);
            }
        });
    }


    public void showResult(String pkId, boolean success) {
        Logger.debug("setMsg ", "pkId " + pkId + "  lastPkId " +lastPkId + " isWin " +success);
        if (TextUtils.isEmpty(pkId)) {
            return;
        }
        if (lastPkId.equals(pkId)) {
            return;
        }
        // The id is recorded before the animating check. A result that arrives while a banner is
        // moving is therefore dropped for good, not shown later.
        lastPkId = pkId;

        if (animating) {
            return;
        }
        animating = true;
        // The win text gets four trailing spaces and the loss text gets five.
        String msg = getResources().getString(R.string.live_pk_win_tip) + "    ";

        if (!success) {
            msg = getResources().getString(R.string.live_pk_loss_tip) + "     ";
        }

        // Both text views get the same message, but only the chosen layout is made visible. The
        // other layout is set INVISIBLE.
        failText.setText(msg);
        msgText.setText(msg);

        if (success) {
            slideMessage(msgLayout);
            failLayout.setVisibility(INVISIBLE);
        } else {
            msgLayout.setVisibility(INVISIBLE);
            slideMessage(failLayout);
        }
    }

    private void slideMessage(View view) {
        view.setVisibility(VISIBLE);
        // The banner moves from screenWidth to -(screenWidth + 300) over 12 s. For a width of
        // 1080, it goes from 1080 to -1380, a run of 2460 px.
        ObjectAnimator msgAnimation = ObjectAnimator.ofFloat(view, "translationX", screenWidth, -screenWidth - 300);
        msgAnimation.setDuration(12000);
        msgAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clears the busy flag and hides the banner so the next PK result can play.
                animating = false;
                view.setVisibility(INVISIBLE);
            }
        });
        msgAnimation.start();
    }
}
