/*
 * Every write goes through isLoggable, which compares the call's fixed android.util.Log priority
 * with the shared level. The shorter info, warn and error overloads, and debug with only a
 * throwable, forward with a null throwable or an empty message. Messages pass through
 * String.valueOf, so a null message is logged as the text "null".
 */
package com.lenovo.anyshare;

import android.util.Log;

/**
 * The app's log, on android.util.Log. Messages below the level set by setLogLevel (an
 * android.util.Log priority, DEBUG until set) are dropped.
 */
public class Logger {

    /**
     * Volatile, so a level set on one thread takes effect for logging on other threads without
     * locking.
     */
    private static volatile int logLevel = Log.DEBUG;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    private static boolean isLoggable(int level) {
        // For example, with the level at Log.WARN (5), info (4) is dropped and error (6) is
        // written.
        return level >= logLevel;
    }

    public static void verbose(String tag, String msg) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, Throwable tr) {
        debug(tag, "", tr);
    }

    public static void debug(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.DEBUG)) {
            Log.d(tag, String.valueOf(msg), tr);
        }
    }

    public static void info(String tag, String msg) {
        info(tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void warn(String tag, String msg) {
        warn(tag, msg, null);
    }

    public static void warn(String tag, Throwable tr) {
        warn(tag, "", tr);
    }

    public static void warn(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, String.valueOf(msg), tr);
        }
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, Throwable tr) {
        error(tag, "", tr);
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, String.valueOf(msg), tr);
        }
    }
}
