/*
 * Decides when pushes are held back: on the first day when a user-state check fails, and during a
 * daily quiet window read from config.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.core.lang.ObjectStore;

public class PushSilenceUtils {

    public static boolean shouldSuppressFirstDay(boolean judge) {
        // All four must hold: the caller's flag, a failed user-state check, the config switch
        // (default true), and server time falling on today.
        return judge && !UserStateChecker.check(ObjectStore.getContext()) && LiveConfig.getBoolean(ObjectStore.getContext(), "push_not_notify_first_day", true) && TimeWindowUtils.isToday(ServerTime.getTime());
    }

    public static boolean isInSilencePeriod(Context context) {
        try {
            // Expected form is HH:MM-HH:MM; the default 22:30-08:00 gives start 22:30 and end
            // 8:00, a window that crosses midnight.
            String str = LiveConfig.getString(context, "push_silence_period", "22:30-08:00");
            String[] values = str.split("-");
            String[] startTimes = values[0].split(":");
            String[] endTimes = values[1].split(":");
            int startHour = Integer.valueOf(startTimes[0]);
            int startMinute = Integer.valueOf(startTimes[1]);

            int endHour = Integer.valueOf(endTimes[0]);
            int endMinute = Integer.valueOf(endTimes[1]);
            return TimeWindowUtils.isInTimeWindow(System.currentTimeMillis(), startHour, startMinute, endHour, endMinute);

        } catch (Exception e) {
            // Any parse failure, such as a missing dash or colon or a non-number, falls back to
            // the default window.
            return TimeWindowUtils.isInTimeWindow(System.currentTimeMillis(), 22, 30, 8, 0);
        }
    }
}
