/*
 * Keyframe animation that produces integer values. getValue and getCurrentValue both route to
 * getIntValue, which lets an installed value callback supply the value and otherwise interpolates
 * linearly between the keyframe's start and end ints.
 */
package com.lenovo.anyshare;

import java.util.List;

public class IntegerKeyframeAnimation extends SimpleKeyframeAnimation {
    @Override
    Object getValue(Keyframe keyframe, float keyframeProgress) {
        return getIntegerValue(keyframe, keyframeProgress);
    }

    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    Integer getIntegerValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return getIntValue(keyframe, keyframeProgress);
    }

    int getIntValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        // Both ends must be present; a keyframe missing either fails fast instead of interpolating
        // from null.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }


        // A non-null callback result overrides interpolation; a null result falls through to the
        // lerp below.
        if (valueCallback != null) {
            Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame.floatValue(), keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // With start 10, end 20 and progress 0.5, lerp gives 15; progress is not clamped here.
        return MathUtils.lerp(keyframe.getStartValueInt(), keyframe.getEndValueInt(), keyframeProgress);
    }

    public int getCurrentValue() {
        return getIntValue(getCurrentKeyframe(), getInterpolatedCurrentKeyframeProgress());
    }
}
