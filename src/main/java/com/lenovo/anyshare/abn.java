package com.lenovo.anyshare;

import android.view.MotionEvent;

/**
 * A cover that hears the touch gestures on the player: a single tap, a double tap, a touch down,
 * a scroll and the end of a gesture.
 */
public interface abn {
    void a(MotionEvent event);

    void b(MotionEvent event);

    void c(MotionEvent event);

    void a(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

    void v_();
}
