package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.talnero.core.lang.ObjectStore;

/**
 * Shows a toast from any thread (it is posted to the main thread) with the application context.
 */
public class ToastUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void show(CharSequence text, int duration) {
        show(text, duration, -1, 0, 0);
    }

    public static void show(int resId, int duration) {
        show(ObjectStore.getContext().getString(resId), duration);
    }

    /** gravity -1 keeps the default place; a null text shows nothing. */
    public static void show(final CharSequence text, final int duration, final int gravity, final int xOffset, final int yOffset) {
        if (text == null) {
            return;
        }
        Runnable showing = new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(ObjectStore.getContext(), text, duration);
                if (gravity != -1) {
                    toast.setGravity(gravity, xOffset, yOffset);
                }
                toast.show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showing.run();
        } else {
            mainHandler.post(showing);
        }
    }
}
