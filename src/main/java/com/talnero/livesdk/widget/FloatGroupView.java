/*
 * Container that slides itself off the bottom edge and back using ViewPropertyAnimator. onLayout
 * records how far it must travel to leave the screen. hide and show animate translationY between
 * that distance and 0. A two-value state field makes repeated calls do nothing, and a running
 * animation is cancelled before a new one starts.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.animation.AnimationUtils;

public class FloatGroupView extends RelativeLayout {
    // 1 = hidden, 2 = shown
    private int state = 2;
    /**
     * Measured height plus bottom margin from the last layout. hide adds 200 more pixels, so for
     * example 150 plus 30 plus 200 moves the view 380 pixels down.
     */
    private int contentHeight;
    /**
     * The current animation, cleared when it ends; a non-null value means a slide is in progress.
     */
    private ViewPropertyAnimator animator;

    public FloatGroupView(
        @NonNull Context context,
        @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void animateTranslation(@NonNull View view, int value, long duration,
                                    TimeInterpolator interpolator) {
        animator =
            view.animate()
                .translationY(value)
                .setInterpolator(interpolator)
                .setDuration(duration)
                .setListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            animator = null;
                        }
                    });
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Requires layout params that carry margins; any other type fails this cast.
        ViewGroup.MarginLayoutParams lp =
            (ViewGroup.MarginLayoutParams) getLayoutParams();
        contentHeight = getMeasuredHeight() + lp.bottomMargin;
    }

    public void hide() {
        if (state == 1) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            clearAnimation();
        }
        state = 1;
        // Hiding takes 175 ms and accelerates out, while showing takes 225 ms and decelerates in.
        animateTranslation(this, contentHeight + 200, 175, AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR);
    }

    public void show() {
        if (state == 2) {
            return;
        }
        if (animator != null) {
            animator.cancel();
            clearAnimation();
        }
        state = 2;
        animateTranslation(this, 0, 225, AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
    }
}
