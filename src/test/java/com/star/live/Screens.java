package com.star.live;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * A screen as a user meets it: drawn into a PNG under target/screens (the test class needs
 * {@code @GraphicsMode(NATIVE)} for real pixels) and tapped by touch events at a view's centre.
 */
public final class Screens {

    private Screens() {
    }

    /** Draws the activity's window into target/screens/name.png and returns the picture. */
    public static Bitmap draw(Activity activity, String name) throws IOException {
        return draw(activity.getWindow().getDecorView(), name);
    }

    public static Bitmap draw(View root, String name) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /** Asserts that the view shows: laid out with a size, and visible up to its window. */
    public static void assertShows(View view) {
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
    }

    /**
     * Taps the centre of the view as a finger does: a down and an up dispatched to its window's
     * root, so that whatever the user would hit there takes the tap. Then waits out the app's tap
     * debounce (500 ms) so the next tap counts.
     */
    public static void tap(View view) {
        assertShows(view);
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
