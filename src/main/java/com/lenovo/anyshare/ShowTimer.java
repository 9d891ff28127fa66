/*
 * Stores the given time as a long under last_show_time in its own preference store,
 * notify_show_timer, overwriting the previous value.
 */
package com.lenovo.anyshare;

import android.content.Context;

/**
 * Remembers when a personal notification was last shown.
 */
public class ShowTimer {
    private static final String KEY_LAST_SHOW_TIME = "last_show_time";

    private final PrefsStore prefs;

    public ShowTimer(Context context) {
        prefs = new PrefsStore(context, "notify_show_timer");
    }

    public void setLastShowTime(long time) {
        prefs.putLong(KEY_LAST_SHOW_TIME, time);
    }
}
