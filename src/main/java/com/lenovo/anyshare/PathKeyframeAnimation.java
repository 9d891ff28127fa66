/*
 * Animates a point along a Path: for the current keyframe it measures the path and returns the
 * position at the given fraction of its length. A value callback, if set, may supply the point
 * instead. The PathMeasure and the returned PointF are reused across calls, so the path is only
 * measured again when the keyframe object changes.
 */
package com.lenovo.anyshare;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.List;

public class PathKeyframeAnimation extends SimpleKeyframeAnimation {
    private final PointF point = new PointF();
    private final float[] pos = new float[2];

    private PathMeasure pathMeasure = new PathMeasure();
    private PathKeyframe lastPathKeyframe;

    @Override
    public Object a(Keyframe keyframe, float keyframeProgress) {
        // Delegates to b, which casts the keyframe to PathKeyframe, so keyframes must be of that
        // type.
        return b(keyframe, keyframeProgress);
    }

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }

    public PointF b(Keyframe<PointF> keyframeRaw, float keyframeProgress) {
        PathKeyframe keyframe = (PathKeyframe) keyframeRaw;
        Path path = keyframe.b();
        if (path == null) {
            // With no path, the keyframe's own a value is returned and the measuring below is
            // skipped.
            return keyframeRaw.a;
        }

        if (valueCallback != null) {
            PointF value = valueCallback.getValue(keyframe.d,
                    keyframe.e.floatValue(),
                    keyframe.a, keyframe.b, getLinearProgress(), keyframeProgress, getProgress());
            // A null from the callback falls through to the path-based point instead of being
            // returned.
            if (value != null) {
                return value;
            }
        }

        // the path is only re-measured when the keyframe changes
        if (lastPathKeyframe != keyframe) {
            pathMeasure.setPath(path, false);
            lastPathKeyframe = keyframe;
        }
        // The fraction becomes a distance along the path: on a path of length 200, progress 0.25
        // gives distance 50. The tangent output is null because only the position is used.
        pathMeasure.getPosTan(keyframeProgress * pathMeasure.getLength(), pos, null);
        point.set(pos[0], pos[1]);
        // The same PointF instance is returned on every call, so a caller that keeps it will see
        // it change on the next call.
        return point;
    }
}
