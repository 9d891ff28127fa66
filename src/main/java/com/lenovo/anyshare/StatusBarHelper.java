package com.lenovo.anyshare;

import android.app.Activity;
import android.view.Window;

import androidx.core.content.ContextCompat;

/**
 * Colours of the status bar.
 */
public class StatusBarHelper {

    /** Colours the activity's status bar with a colour resource. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity.getWindow(), ContextCompat.getColor(activity, colorRes));
    }

    /** Colours the window's status bar with a colour value. */
    public static void setStatusBarColor(Window window, int color) {
        if (window != null) {
            window.setStatusBarColor(color);
        }
    }

    /** Gives the activity back the status bar colour of its theme. */
    public static void resetStatusBar(Activity activity) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (activity.getTheme().resolveAttribute(android.R.attr.statusBarColor, value, true)) {
            activity.getWindow().setStatusBarColor(value.data);
        }
    }
}
