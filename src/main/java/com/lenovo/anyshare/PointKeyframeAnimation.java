/*
 * Wraps a list of PointF keyframes and creates a PointKeyframeAnimator over the keyframes held by
 * the base class.
 */
package com.lenovo.anyshare;

import android.graphics.PointF;

import java.util.List;

public class PointKeyframeAnimation extends BaseKeyframeAnimation2<PointF, PointF> {

    public PointKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new PointKeyframeAnimator(keyframes);
    }
}
