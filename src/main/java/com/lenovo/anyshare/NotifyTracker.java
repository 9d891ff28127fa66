/*
 * Reports the shown and dropped events for a personal notification with the same four parameters,
 * taken from the item.
 */
package com.lenovo.anyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * Statistics of the personal notifications shown and dropped.
 */
public class NotifyTracker {

    public static void trackShown(Context context, VideoNotifyItem item) {
        track(context, "Push_PersonShown", item);
    }

    public static void trackDropped(Context context, VideoNotifyItem item) {
        track(context, "Push_PersonDropped", item);
    }

    /**
     * The item must not be null; its string fields are passed as they are, and showCount is turned
     * into text.
     */
    private static void track(Context context, String event, VideoNotifyItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("notify_id", item.notifyId);
        params.put("item_id", item.itemId);
        params.put("item_type", item.itemType);
        params.put("show_count", String.valueOf(item.showCount));
        StatsReporter.onEvent(context, event, params);
    }
}
