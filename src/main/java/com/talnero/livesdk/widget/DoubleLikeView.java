/*
 * Touch layer that spawns animated hearts on rapid taps and reports each batch of them once to an
 * outside listener. Each ACTION_DOWN is timestamped in a two-slot window. When two downs are less
 * than 300 ms apart, a heart image is added at the touch point, animated up and out, and then
 * removed. The first heart of a batch schedules a single call, 2 seconds later, to the listener
 * given to setOnTouchListener, with the view's tag set to the number of hearts in the batch.
 */
package com.talnero.livesdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.star.live.R;

import java.util.Random;

public class DoubleLikeView extends ConstraintLayout {

    public DoubleLikeView(Context context) {
        super(context);
    }

    public DoubleLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private static final int[] HEART_RES_IDS = {R.mipmap.trtcliveroom_heart0,
        R.mipmap.trtcliveroom_heart1,
        R.mipmap.trtcliveroom_heart2,
        R.mipmap.trtcliveroom_heart3,
        R.mipmap.trtcliveroom_heart4,
        R.mipmap.trtcliveroom_heart5};
    /**
     * Angles in degrees; one is picked at random for each heart.
     */
    float[] rotationAngles = new float[]{-35, -25, 0, 25, 35};
    private final Random random = new Random();
    private View.OnTouchListener touchListener;
    /**
     * Uptimes of the last two ACTION_DOWN events, oldest first. Both start at 0, so the first tap
     * does not count as rapid, because uptime then far exceeds 300 ms.
     */
    private long[] tapTimes = new long[2];
    /**
     * Hearts shown since the pending dispatch was scheduled; 0 means no dispatch is pending.
     */
    private int tapCount = 0;

    /**
     * Stores the listener instead of handing it to the framework, so it is called only from
     * dispatchDoubleTap and not on every touch.
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        this.touchListener = l;
    }

    /**
     * Publishes the batch count as the view's tag before calling the listener, then resets the
     * count so the next rapid tap schedules a new dispatch.
     */
    private void dispatchDoubleTap(MotionEvent event) {
        if (touchListener != null) {
            this.setTag(tapCount);
            touchListener.onTouch(DoubleLikeView.this, event);
            tapCount = 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        // Shifts the window left and records this tap. For example, downs at 1000 and 1250 ms give
        // a gap of 250, which counts as rapid.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[1] - tapTimes[0] < 300) {
            if (tapCount == 0) {
                // The event is copied because the framework may recycle the original after
                // dispatch; the copy is recycled once the delayed dispatch has run.
                MotionEvent eventCopy = MotionEvent.obtain(event);
                postDelayed(() -> {
                    dispatchDoubleTap(eventCopy);
                    eventCopy.recycle();
                }, 2000);
            }
            tapCount++;
            ImageView imageView = new ImageView(getContext());
            ConstraintLayout.LayoutParams layoutParams =
                new ConstraintLayout.LayoutParams(100, 100);
            layoutParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // These offsets center the 100-pixel heart horizontally on the finger and start it 75
            // pixels above the touch point.
            layoutParams.leftMargin = (int) (event.getX() - 50);
            layoutParams.topMargin = (int) (event.getY() - 75);

            imageView.setImageResource(HEART_RES_IDS[random.nextInt(HEART_RES_IDS.length)]);
            imageView.setLayoutParams(layoutParams);
            addView(imageView);

            AnimatorSet animatorSet = new AnimatorSet();
            // Timeline: from 0 to 100 ms the heart scales from 2 to 0.9 and fades in; from 150 to
            // 200 ms it settles to scale 1; from 400 to 1200 ms it rises 600 pixels, fading out by
            // 700 ms and growing to 3 times its size by 1100 ms. The rotation has zero duration,
            // so it snaps to the chosen angle at the start.
            animatorSet.play(propertyAnimator(imageView, "scaleX", 2, 0.9f, 100, 0))
                .with(propertyAnimator(imageView, "scaleY", 2, 0.9f, 100, 0))
                .with(rotationAnimator(imageView, 0, 0,
                    rotationAngles[new Random().nextInt(rotationAngles.length)]))
                .with(alphaAnimator(imageView, 0, 1, 100, 0))
                .with(propertyAnimator(imageView, "scaleX", 0.9f, 1f, 50, 150))
                .with(propertyAnimator(imageView, "scaleY", 0.9f, 1f, 50, 150))
                .with(translationYAnimator(imageView, 0, -600, 800, 400))
                .with(alphaAnimator(imageView, 1, 0, 300, 400))
                .with(propertyAnimator(imageView, "scaleX", 1, 3, 700, 400))
                .with(propertyAnimator(imageView, "scaleY", 1, 3, 700, 400));
            animatorSet.start();
            // The heart view is removed whether the animation ends or is cancelled, so hearts do
            // not pile up in the layout.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeFromParent(imageView);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    removeFromParent(imageView);
                }

                private void removeFromParent(View view) {
                    DoubleLikeView.this.removeView(view);
                }
            });
        }
        // Returning false even on ACTION_DOWN means the rest of each gesture is not delivered
        // here; only each new down reaches this method.
        return false;
    }

    ObjectAnimator rotationAnimator(View target, long duration, long startDelay,
                                    float... value) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", value);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        // This interpolator returns its input unchanged, which gives linear timing.
        animator.setInterpolator(new TimeInterpolator() {
            @Override
            public float getInterpolation(float v) {
                return v;
            }
        });
        return animator;
    }

    ObjectAnimator alphaAnimator(View target, float start, float end, long duration,
                                 long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    ObjectAnimator translationYAnimator(View target, float start, float end, long duration,
                                        long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }

    ObjectAnimator propertyAnimator(View target, String propertyName, float start,
                                    float end, long duration,
                                    long startDelay) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, start, end);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        return animator;
    }
}
