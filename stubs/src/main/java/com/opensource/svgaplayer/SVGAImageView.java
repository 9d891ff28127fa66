/*
 * Drives playback of the SvgaDrawable set as the image: play clamps the start frame into
 * 0..frames-1 and runs a linear ValueAnimator over the remaining frames, which sets each frame on
 * the drawable and reports it to the callback. Pausing, restarting and detaching strip the
 * animator's listeners before cancelling, so they report no onFinished; stopAnimation cancels with
 * the listeners kept, so the end listener reports it. Without an SvgaDrawable, nothing plays.
 */
package com.opensource.svgaplayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lenovo.anyshare.SvgaCallback;
import com.lenovo.anyshare.SvgaDrawable;
import com.lenovo.anyshare.SvgaVideoEntity;

/**
 * Stand-in for the SVGA player's view (com.opensource.svgaplayer, served by no registry here).
 * It times playback as the player does: frames / fps per loop, loops times (0 = forever), with
 * onStep per frame, onRepeat per loop and onFinished at the end or on stop. It draws no frames.
 * Loops default to 1 (the player reads them from the layout attribute loopCount).
 */
public class SVGAImageView extends ImageView {

    private SvgaCallback callback;
    private int loops = 1;
    private ValueAnimator animator;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SvgaCallback callback) {
        this.callback = callback;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public int getLoops() {
        return loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        play(0);
    }

    public void stepToFrame(int frame, boolean andPlay) {
        pauseAnimation();
        SvgaDrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        drawable.setCurrentFrame(frame);
        if (andPlay) {
            play(frame);
        }
    }

    public void pauseAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        if (animating) {
            animating = false;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    public void stopAnimation() {
        if (animator != null) {
            // the end listener reports onFinished
            animator.cancel();
        }
    }

    private SvgaDrawable svgaDrawable() {
        Drawable drawable = getDrawable();
        return drawable instanceof SvgaDrawable ? (SvgaDrawable) drawable : null;
    }

    private void play(int startFrame) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        final SvgaDrawable drawable = svgaDrawable();
        if (drawable == null) {
            return;
        }
        SvgaVideoEntity entity = drawable.getVideoItem();
        final int frames = Math.max(1, entity.getFrames());
        final int from = Math.max(0, Math.min(startFrame, frames - 1));
        ValueAnimator va = ValueAnimator.ofInt(from, frames - 1);
        va.setInterpolator(new LinearInterpolator());
        va.setDuration((long) ((frames - from) * (1000.0 / Math.max(1, entity.getFps()))));
        va.setRepeatCount(loops <= 0 ? ValueAnimator.INFINITE : loops - 1);
        va.addUpdateListener(animation -> {
            int frame = (int) animation.getAnimatedValue();
            drawable.setCurrentFrame(frame);
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (callback != null) {
                    callback.onRepeat();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
                if (animator == animation) {
                    animator = null;
                }
                if (callback != null) {
                    callback.onFinished();
                }
            }
        });
        animator = va;
        animating = true;
        va.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        animating = false;
    }
}
