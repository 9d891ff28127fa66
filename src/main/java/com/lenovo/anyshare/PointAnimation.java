/*
 * Drives two float animations with one progress value and exposes their results as a single PointF
 * that is reused on every update. The base class gets an empty keyframe list, and calculateValue
 * ignores its arguments and returns the cached point, so getValue returns the same mutable
 * instance each time.
 */
package com.lenovo.anyshare;

import android.graphics.PointF;

import java.util.Collections;

// Combines separate x and y animations into a single point.
public class PointAnimation extends BaseKeyframeAnimation<PointF, PointF> {
  private final PointF currentPoint = new PointF();

  private final BaseKeyframeAnimation<Float, Float> xAnimation;
  private final BaseKeyframeAnimation<Float, Float> yAnimation;

  public PointAnimation(BaseKeyframeAnimation<Float, Float> xAnimation,
      BaseKeyframeAnimation<Float, Float> yAnimation) {
    super(Collections.<Keyframe<PointF>>emptyList());
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
    // Runs after both child animations are assigned, so the point holds their values from the
    // start.
    setProgress(getProgress());
  }

  @Override
  public void setProgress(float progress) {
    xAnimation.setProgress(progress);
    yAnimation.setProgress(progress);
    currentPoint.set(xAnimation.getValue(), yAnimation.getValue());
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  public PointF getPoint() {
    return interpolatePoint(null, 0);
  }

  PointF interpolatePoint(Keyframe<PointF> keyframes, float keyframeProgress) {
    return currentPoint;
  }

  @Override
  PointF calculateValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    return interpolatePoint(keyframe, keyframeProgress);
  }

  @Override
  public PointF getValue() {
    return getPoint();
  }
}
