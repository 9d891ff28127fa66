/*
 * Interpolates a shape keyframe between its start and end shapes at the given progress and returns
 * the result as a Path; getValue returns the same result.
 */
package com.lenovo.anyshare;

import android.graphics.Path;

import java.util.List;

public class ShapeKeyframeAnimator extends BaseKeyframeAnimation {
  private final ShapeData shapeData = new ShapeData();
  private final Path path = new Path();

  public ShapeKeyframeAnimator(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public Object getValue(Keyframe keyframe, float progress) {
    return getPath(keyframe, progress);
  }

  public Path getPath(Keyframe<ShapeData> keyframe, float progress) {
    ShapeData startValue = (ShapeData) keyframe.startValue;
    ShapeData endValue = (ShapeData) keyframe.endValue;
    shapeData.interpolateBetween(startValue, endValue, progress);

    MathUtils.shapeToPath(shapeData, path);

    // Returns the same Path instance on every call, and the next call overwrites it, so a caller
    // that keeps it must copy it.
    return path;
  }
}
