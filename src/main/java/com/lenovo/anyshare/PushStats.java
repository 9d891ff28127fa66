/*
 * Sends push-related stats events. reportPushStatus tags each status event with its notify id and
 * the current notify style and no-clear settings, and drops any exception. reportPersonStats
 * describes a personalized pull attempt and also logs the map.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PushStats {

    /**
     * 推送状态统计
     */
    public static void reportPushStatus(Context context, NotifyStatusEvent event) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("notify_id", event.notifyId);
            stats.put("notify_style", String.valueOf(NotifyStyleConfig.getNotifyStyle()));
            stats.put("no_clear", String.valueOf(NotifyStyleConfig.getNoClear()));
            // method is added only when set, so events without it carry three keys.
            if (event.method != null) {
                stats.put("method", event.method);
            }
            StatsReporter.onEvent(context, event.eventName, stats);
        } catch (Exception e) {

        }
    }

    public static void reportPersonStats(Context context, boolean isPull, String reason, String eventName, String errMsg) {
        HashMap<String, String> stats = new LinkedHashMap<>();
        // Pull size is read from NotifyQuota only when isPull is true; result records the flag
        // either way.
        if (isPull) {
            stats.put("size", String.valueOf(NotifyQuota.getInstance(context).getPullSize()));
        }
        stats.put("result", String.valueOf(isPull));
        // A null or empty reason or error is left out of the map.
        if (!TextUtils.isEmpty(reason)) {
            stats.put("reason", reason);
        }
        if (!TextUtils.isEmpty(errMsg)) {
            stats.put("error", errMsg);
        }
        // Unlike reportPushStatus, this method has no try block, so exceptions reach the caller.
        StatsReporter.onEvent(context, eventName, stats);
        Logger.debug("PersonNotifyStats", "stats " + eventName + "\n" + stats.toString());
    }

}
