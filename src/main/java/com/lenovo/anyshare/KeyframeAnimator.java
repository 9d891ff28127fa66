/*
 * Keyframe animation over KeyframeValue, whose factory method wraps the stored keyframes in a new
 * ValueKeyframeAnimation.
 */
package com.lenovo.anyshare;

import java.util.List;

public class KeyframeAnimator extends BaseKeyframeAnimation2<KeyframeValue, KeyframeValue> {

    public KeyframeAnimator(List<fe<KeyframeValue>> keyframes) {
        super(keyframes);
    }

    @Override
    public ba<KeyframeValue, KeyframeValue> createAnimation() {
        return new ValueKeyframeAnimation(keyframes);
    }
}
