/*
 * A fixed-ratio frame that inflates a layout holding a Lottie animation view. It starts the
 * animation when the frame is attached to a window and cancels it when the frame is detached. Both
 * happen only while the frame itself is visible, and only if the animation is not already in that
 * state.
 */
package com.talnero.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.widget.RectFrameLayout;
import com.star.live.R;

public class VideoGuideLottieView extends RectFrameLayout {
    private LottieAnimationView lottieView;

    public VideoGuideLottieView(Context context) {
        this(context, null);
    }

    public VideoGuideLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRatio(9f / 16f);
        inflate(getContext(), R.layout.sdkwidget_view_video_guide_lottie, this);
        // This is null if the inflated layout has no view with this id, and the null checks in the
        // attach and detach callbacks allow for that.
        lottieView = (LottieAnimationView) findViewById(R.id.lottie);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() == VISIBLE) {
            if (lottieView != null && !lottieView.isAnimating()) {
                lottieView.playAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getVisibility() == VISIBLE) {
            if (lottieView != null && lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
    }
}
