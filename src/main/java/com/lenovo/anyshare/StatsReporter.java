/*
 * Every event goes through the three-argument onEvent. It samples the event against
 * eventProportion, turns each parameter value into a string, logs it and hands it to the holder's
 * reporter. The other methods only build parameter maps for it: a single label, an exception's
 * class, message and stack, or the page's class name and extras. reportOnce first checks and sets
 * a per-event flag in the default preferences.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Reports analytics events through the reporter of {@link ReporterHolder}. The cloud config can
 * sample events down with setEventProportion.
 */
public class StatsReporter {

    private static final String TAG = "StatsReporter";

    /**
     * Share of events kept: 1.0 keeps all, 0 or less drops all, and above 1 also keeps all, since
     * nextDouble is always below 1.
     */
    private static volatile double eventProportion = 1.0;

    private static final Random random = new Random();

    /** The share (0 to 1) of events that are sent; an empty or unreadable value keeps all. */
    public static void setEventProportion(String proportion) {
        if (TextUtils.isEmpty(proportion)) {
            return;
        }
        try {
            // Surrounding spaces are trimmed first, so " 0.25 " parses to 0.25.
            eventProportion = Double.parseDouble(proportion.trim());
        } catch (NumberFormatException e) {
            Logger.warn(TAG, "bad event proportion " + proportion);
        }
    }

    public static void onEvent(Context context, String event) {
        onEvent(context, event, (Map<String, ?>) null);
    }

    public static void onEvent(Context context, String event, String label) {
        HashMap<String, String> params = new HashMap<>();
        params.put("label", label);
        onEvent(context, event, params);
    }

    public static void onEvent(Context context, String event, Map<String, ?> params) {
        // nextDouble is in [0, 1). With a share of 0.25, draws of 0.25 or more return early, so
        // about one event in four is sent.
        if (random.nextDouble() >= eventProportion) {
            return;
        }
        HashMap<String, String> values = new HashMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Null values stay null; others become strings, so an Integer 3 becomes "3".
                values.put(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        Logger.debug(TAG, event + " " + values);
        ReporterHolder.getReporter().report(context, event, values);
    }

    /** Reports the event the first time it happens on this install only. */
    public static void reportOnce(Context context, String event) {
        String key = "stats_once_" + event;
        if (DefaultPrefs.getBoolean(key, false)) {
            return;
        }
        // The flag is set before sending, so an event dropped by sampling is never sent on a later
        // call.
        DefaultPrefs.putBoolean(key, true);
        onEvent(context, event);
    }

    public static void reportException(Context context, Throwable throwable) {
        HashMap<String, String> params = new HashMap<>();
        params.put("exception", throwable == null ? null : throwable.getClass().getName());
        params.put("message", throwable == null ? null : throwable.getMessage());
        params.put("stack", Log.getStackTraceString(throwable));
        onEvent(context, "exception", params);
    }

    /** A page comes to the front; extras is the page's stats JSON or empty. */
    public static void onResume(Context context, String extras) {
        onEvent(context, "page_in", pageParams(context, extras));
    }

    public static void onPause(Context context, String extras) {
        onEvent(context, "page_out", pageParams(context, extras));
    }

    private static HashMap<String, String> pageParams(Context context, String extras) {
        HashMap<String, String> params = new HashMap<>();
        // The page is the context's simple class name, such as MainActivity for an activity of
        // that class.
        params.put("page", context == null ? null : context.getClass().getSimpleName());
        params.put("extras", extras);
        return params;
    }
}
