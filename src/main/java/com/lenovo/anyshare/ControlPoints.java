/*
 * Mutable holder of three PointF points, each changed in place with set(x, y) and handed out by
 * reference.
 */
package com.lenovo.anyshare;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ControlPoints {

    private final PointF point1;
    private final PointF point2;
    private final PointF point3;

    /**
     * Each point starts at (0, 0).
     */
    public ControlPoints() {
        point1 = new PointF();
        point2 = new PointF();
        point3 = new PointF();
    }

    /**
     * The given objects are kept, not copied, so the setters below change the caller's PointF
     * instances, and a null argument makes its setter throw NullPointerException.
     */
    public ControlPoints(PointF point1, PointF point2, PointF point3) {
        this.point1 = point1;
        this.point2 = point2;
        this.point3 = point3;
    }

    public void setPoint1(float x, float y) {
        point1.set(x, y);
    }

    /**
     * Returns the stored instance itself, so changing it changes this holder too.
     */
    public PointF getPoint1() {
        return point1;
    }

    public void setPoint2(float x, float y) {
        point2.set(x, y);
    }

    public PointF getPoint2() {
        return point2;
    }

    public void setPoint3(float x, float y) {
        point3.set(x, y);
    }

    public PointF getPoint3() {
        return point3;
    }
}
