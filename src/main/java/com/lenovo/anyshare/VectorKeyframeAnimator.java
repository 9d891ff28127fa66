/*
 * Interpolates ScaleXy values between a keyframe's start and end, with a value callback able to
 * override the result.
 */
package com.lenovo.anyshare;

import java.util.List;

public class VectorKeyframeAnimator extends SimpleKeyframeAnimation {
    private final ScaleXy result = new ScaleXy();

    public VectorKeyframeAnimator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return interpolateVector(keyframe, keyframeProgress);
    }

    public ScaleXy interpolateVector(Keyframe<ScaleXy> keyframe, float progress) {
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ScaleXy startValue = keyframe.startValue;
        ScaleXy endValue = keyframe.endValue;

        // A non-null callback value is returned as is; null falls through to the per-axis blend
        // below.
        if (valueCallback != null) {
            ScaleXy value = valueCallback.getValueInternal(
                    keyframe.startFrame, keyframe.endFrame, startValue, endValue, progress,
                    getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Scale x and scale y each go through MathUtils.lerp with the same progress and are
        // written into the shared result object. That object is returned on every call, so callers
        // must copy it to keep it.
        result.set(MathUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), progress),
                MathUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), progress));
        return result;
    }
}
