package com.lenovo.anyshare;

import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Page-view statistics: onEnter marks when a page (e.g. "live/x/x") comes into view, onLeave
 * reports how long it stayed. A leave without an enter reports nothing.
 */
public final class PageTracker {
    private static final Map<String, Long> enterTimes = new HashMap<>();

    private PageTracker() {
    }

    public static synchronized void onEnter(Context context, String page) {
        enterTimes.put(page, SystemClock.elapsedRealtime());
    }

    public static void onLeave(Context context, String page) {
        Long enteredAt;
        synchronized (PageTracker.class) {
            enteredAt = enterTimes.remove(page);
        }
        if (enteredAt == null) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("page", page);
        params.put("duration", String.valueOf(SystemClock.elapsedRealtime() - enteredAt));
        StatsReporter.onEvent(context, "Page_View", params);
    }
}
