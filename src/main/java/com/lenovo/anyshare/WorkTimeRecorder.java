/*
 * Stores and reads, per key, the wall-clock milliseconds when background work last ran, in the
 * private "work_time" preferences.
 */
package com.lenovo.anyshare;

import android.content.Context;

/**
 * When background work last ran, by its key.
 */
public class WorkTimeRecorder {

    public static void record(Context context, String key) {
        context.getSharedPreferences("work_time", Context.MODE_PRIVATE).edit().putLong(key, System.currentTimeMillis()).apply();
    }

    public static long getLastTime(Context context, String key) {
        // 0 when the key was never recorded.
        return context.getSharedPreferences("work_time", Context.MODE_PRIVATE).getLong(key, 0L);
    }
}
