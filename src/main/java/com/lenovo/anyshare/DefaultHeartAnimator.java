/*
 * Adds each heart view to the parent at the configured size and runs a linear FloatAnimation over
 * config.animDuration along the path createPath builds. Once the animation ends, it removes the
 * view. The shared counter hands createPath a factor that cycles 1, 2 … 9, 0 with successive
 * hearts.
 */
package com.lenovo.anyshare;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Moves the heart along its curve while it tilts towards the angle limit, grows in and fades out;
 * the heart leaves its parent when the animation ends.
 */
public class DefaultHeartAnimator extends HeartAnimator {

    private final AtomicInteger counter = new AtomicInteger(0);

    public DefaultHeartAnimator(Config config) {
        super(config);
    }

    @Override
    public void animate(final View heart, final ViewGroup parent) {
        parent.addView(heart, new ViewGroup.LayoutParams(config.heartWidth, config.heartHeight));
        int factor = counter.incrementAndGet() % 10;
        FloatAnimation animation = new FloatAnimation(createPath(parent, factor), config.angle, config.angleLimit);
        animation.setDuration(config.animDuration);
        animation.setInterpolator(new LinearInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // removing a view inside its own animation callback is not allowed: post it
                parent.post(() -> parent.removeView(heart));
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        heart.startAnimation(animation);
    }

    private static final class FloatAnimation extends Animation {
        private final PathMeasure measure;
        private final float length;
        private final float startAngle;
        private final float endAngle;
        private final float[] point = new float[2];

        FloatAnimation(Path path, float startAngle, float endAngle) {
            this.measure = new PathMeasure(path, false);
            this.length = measure.getLength();
            this.startAngle = startAngle;
            this.endAngle = endAngle;
        }

        @Override
        protected void applyTransformation(float time, Transformation t) {
            Matrix matrix = t.getMatrix();
            // Time runs from 0 to 1, so length * time is the distance travelled; at 0.5 the heart
            // sits at the path's midpoint.
            measure.getPosTan(length * time, point, null);
            // The angle moves linearly from config.angle to config.angleLimit.
            matrix.postRotate(startAngle + (endAngle - startAngle) * time);
            // Grows from 0.3 at time 0 to 1.0 at time 0.1 (0.3 + 7 * 0.1), then stays at full
            // size.
            float scale = time < 0.1f ? 0.3f + 7f * time : 1f;
            matrix.postScale(scale, scale);
            // Rotation and scale are applied before the translation, so the heart turns and grows
            // about its own origin rather than about the path point.
            matrix.postTranslate(point[0], point[1]);
            // Fades over the last 30%: at 0.85 alpha is (1 - 0.85) / 0.3 = 0.5, and at 1.0 it is
            // 0.
            t.setAlpha(time > 0.7f ? (1f - time) / 0.3f : 1f);
        }
    }
}
