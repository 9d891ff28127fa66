/*
 * Circular speech button that stacks, all centered, a hint image, a 76dp background, a hidden 24dp
 * icon and an indeterminate white progress bar. onDraw drives a two-phase scale animation of the
 * hint image. While animating and not finished, it measures time since startTime, runs the expand
 * or shrink phase, and calls invalidate for the next frame. Expansion ends by clearing expanding
 * and restarting the clock, and shrinking ends by setting finished. setHintScale is the only place
 * the hint's scale changes and keeps currentScale in step.
 */
package com.lenovo.anyshare.search.speech;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.star.live.R;
import com.talnero.widget.materialprogressbar.MaterialProgressBar;

public class SpeechRecAnimView extends FrameLayout {
    private float baseScale;
    /**
     * Multiplier applied to both base and target scale during expansion, and to the starting point
     * of the shrink.
     */
    private final float expandRatio = 1.353f;
    private final float minScale = 1.0f;
    private float targetScale;
    private boolean animating;
    private View hintImage;
    private boolean expanding;
    private boolean finished;
    private ImageView iconView;
    private ImageView buttonBackground;
    private long startTime;
    private MaterialProgressBar progressBar;
    private float currentScale;

    public SpeechRecAnimView(@NonNull Context context) {
        this(context, null);
    }

    public SpeechRecAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeechRecAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!animating) {
            return;
        }

        if (finished) {
            return;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (expanding) {
            animateExpand(elapsed);
        } else {
            animateShrink(elapsed);
        }
        invalidate();
    }

    private void initViews(Context context) {
        LayoutParams hintLayoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        hintLayoutParams.gravity = Gravity.CENTER;
        hintImage = new ImageView(context);
        hintImage.setBackgroundResource(R.drawable.speech_center_voice_hint);
        hintImage.setLayoutParams(hintLayoutParams);
        addView(hintImage);
        LayoutParams bgLayoutParams = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp),
                getResources().getDimensionPixelSize(R.dimen.common_dimens_76dp), Gravity.CENTER);
        bgLayoutParams.gravity = Gravity.CENTER;
        buttonBackground = new ImageView(context);
        buttonBackground.setBackgroundResource(R.drawable.speech_center_button_background_blue);
        buttonBackground.setLayoutParams(bgLayoutParams);
        addView(buttonBackground);
        LayoutParams iconLayoutParams = new LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp),
                getResources().getDimensionPixelSize(R.dimen.common_dimens_24dp), Gravity.CENTER);
        iconLayoutParams.gravity = Gravity.CENTER;
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.speech_voice_icon_white);
        iconView.setLayoutParams(iconLayoutParams);
        // The icon starts hidden while the progress bar shows.
        iconView.setVisibility(View.GONE);
        addView(iconView);
        progressBar = new MaterialProgressBar(context);
        progressBar.setSupportIndeterminateTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white)));
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);
        // Reuses the icon's 24dp centered params, so the spinner occupies the same spot the icon
        // would.
        addView(progressBar, iconLayoutParams);
        // FrameLayout is a ViewGroup, which skips onDraw by default; without this the animation
        // loop would never run.
        setWillNotDraw(false);
    }


    /**
     * Restores the idle look and puts the hint back at 1.0; the animation flags are left
     * unchanged.
     */
    public void resetState() {
        buttonBackground.setBackgroundResource(R.drawable.speech_center_button_background_blue);
        iconView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        setHintScale(minScale);
    }

    private void animateExpand(long elapsed) {
        // Example: baseScale 1.0 and targetScale 1.2 give a range of 1.353 to 1.6236. At 65 ms the
        // accelerate curve (t squared) yields 0.25, a scale of about 1.4207, and from 130 ms on
        // the value is clamped to 1.6236.
        float sourceScale = baseScale * expandRatio;
        float targetExpandScale = targetScale * expandRatio;

        float partial = new AccelerateInterpolator().getInterpolation(elapsed / 130f);
        float curScale = sourceScale + (targetExpandScale - sourceScale) * partial;
        // Frames that would make the hint smaller than its current scale are skipped, so the hint
        // never moves backwards while expanding.
        if (curScale < currentScale) {
            return;
        }
        boolean finished = false;
        if (curScale >= targetExpandScale) {
            curScale = targetExpandScale;
            finished = true;
        }
        setHintScale(curScale);
        if (finished) {
            expanding = false;
            // Resetting the clock makes the shrink phase start from an elapsed time of 0.
            startTime = System.currentTimeMillis();
        }
    }

    private void animateShrink(long elapsed) {
        // Shrinks from the expanded target back toward 1.0 over 500 ms; with targetScale 1.2, at
        // 250 ms the decelerate curve gives 0.75 and a scale of about 1.1559.
        float sourceScale = targetScale * expandRatio;
        float targetShrinkScale = minScale;

        float partial = new DecelerateInterpolator().getInterpolation(elapsed / 500f);
        float curScale = sourceScale + (targetShrinkScale - sourceScale) * partial;
        // A rise above the current scale ends the animation rather than letting the hint grow
        // again.
        if (curScale > currentScale) {
            finished = true;
            return;
        }
        // Reaching 1.0 ends the animation without applying that frame, so the hint keeps the last
        // scale set above 1.0.
        if (curScale <= minScale) {
            finished = true;
            return;
        }
        setHintScale(curScale);
    }

    private void setHintScale(float scale) {
        hintImage.setScaleX(scale);
        hintImage.setScaleY(scale);
        currentScale = scale;
    }
}
