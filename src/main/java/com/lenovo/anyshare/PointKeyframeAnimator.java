/*
 * Interpolates PointF values between a keyframe's start and end, letting a value callback override
 * the result.
 */
package com.lenovo.anyshare;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimator extends SimpleKeyframeAnimation {
    // Reusable result reference to avoid allocating objects per frame.
    private final PointF result = new PointF();

    public PointKeyframeAnimator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolatePoint(keyframe, keyframeProgress);
    }

    public PointF interpolatePoint(Keyframe<PointF> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startValue = keyframe.startValue;
        PointF endValue = keyframe.endValue;

        // A non-null callback value wins and skips interpolation; a null one falls through to the
        // linear blend.
        if (valueCallback != null) {
            PointF value = valueCallback.getValueInternal(
                    keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Linear blend per axis: start (0,10), end (100,20) and progress 0.25 give (25, 12.5). The
        // same result object comes back on each call, so copy it before the next call if it must
        // be kept.
        result.set(
                startValue.x + (endValue.x - startValue.x) * progress,
                startValue.y + progress * (endValue.y - startValue.y));
        return result;
    }

}
