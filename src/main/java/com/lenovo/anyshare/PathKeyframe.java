package com.lenovo.anyshare;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
  // Maintain a reference to the original keyframe because that's where the cp comes from.
  private final Keyframe<PointF> sourceKeyframe;
  @Nullable private Path path;

  public PathKeyframe(ResourceItem composition, Keyframe<PointF> keyframe) {
    super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator,
        keyframe.startFrame, keyframe.endFrame);
    this.sourceKeyframe = keyframe;
    createPath();
  }

  /**
   * Builds the path only when an end value exists and differs from the start; when called again
   * with coincident points, it keeps whatever path was already set.
   */
  public void createPath() {
    // Example: start (1,2) and end (1,2) are equal, so no path is made and getPath() stays null.
    final boolean pointEqual = startValue != null && endValue != null && startValue.equals(endValue.x, endValue.y);

    if (endValue != null && !pointEqual) {
      path = PathCreator.createPath(startValue, endValue, sourceKeyframe.pathCp1, sourceKeyframe.pathCp2);
    }
  }

  @Nullable
  Path getPath() {
    return path;
  }
}
