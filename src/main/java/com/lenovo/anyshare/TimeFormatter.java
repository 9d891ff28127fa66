package com.lenovo.anyshare;

import java.util.Locale;

/**
 * Countdown text: the two-digit hour, minute and second parts of a time left in seconds, and a
 * whole "HH:mm:ss" for a time left in milliseconds.
 */
public class TimeFormatter {

    public static String formatHours(long seconds) {
        return twoDigits(Math.max(0L, seconds) / 3600);
    }

    public static String formatMinutes(long seconds) {
        return twoDigits(Math.max(0L, seconds) % 3600 / 60);
    }

    public static String formatSeconds(long seconds) {
        return twoDigits(Math.max(0L, seconds) % 60);
    }

    public static String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000;
        return formatHours(seconds) + ":" + formatMinutes(seconds) + ":" + formatSeconds(seconds);
    }

    private static String twoDigits(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}
