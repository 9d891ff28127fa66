/*
 * Reports pull-recommend notification events to the stats reporter, each as an event name with a
 * small ordered map of parameters. Show and completed events are also recorded through
 * PullRecorder. dispatchAction maps a notification action string to the matching report method,
 * and an unmatched action does nothing. Each report method swallows any exception, so a reporting
 * failure does not reach the caller.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.ccm.base.DisplayInfos;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class PullRecommendStats {
    public static void reportShown(Context context, DisplayInfos.NotifyInfo info) {
        try {
            // Display mode 2 is neither reported nor recorded.
            if (info.displayMode == 2) {
                return;
            }
            // LinkedHashMap keeps insertion order, so parameters appear in the order they are put.
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("cmd_id", info.cmdId);
            StatsReporter.onEvent(context, "Pull_RecommendShowed", stats);
            // Recording runs after the event is sent; if sending throws, nothing is recorded.
            PullRecorder.recordShown(info);
        } catch (Exception ignored) {
        }
    }

    public static void reportShowFailed(Context context, DisplayInfos.NotifyInfo info) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("cmd_id", info.cmdId);
            StatsReporter.onEvent(context, "Pull_RecommendShowFailed", stats);
        } catch (Exception ignored) {
        }
    }

    public static void dispatchAction(Context context, String cmdId, String action, String opId, String extra) {
        // Confirm is reported as completed and carries the option id and extra, while cancel and
        // refresh carry only the command id.
        if ("com.talnero.action.NOTIFICATION_CONFIRM".equals(action)) {
            reportCompleted(context, cmdId, opId, extra);
        } else if ("com.talnero.action.NOTIFICATION_CANCEL".equals(action)) {
            reportCancel(context, cmdId);
        } else if ("com.talnero.action.NOTIFICATION_CLICK_REFRESH".equals(action)) {
            reportClickRefresh(context, cmdId);
        }
    }

    public static void reportCompleted(Context context, String cmdId, String opId, String extra) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("cmd_id", cmdId);
            StatsReporter.onEvent(context, "Pull_RecommendCompleted", stats);
            // Runs only if the stats event above did not throw.
            PullRecorder.recordCompleted(opId, cmdId, extra);
        } catch (Exception ignored) {
        }
    }

    public static void reportClickRefresh(Context context, String cmdId) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("cmd_id", cmdId);
            StatsReporter.onEvent(context, "Pull_RecommendClickRefresh", stats);
        } catch (Exception ignored) {
        }
    }

    public static void reportCancel(Context context, String cmdId) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("cmd_id", cmdId);
            StatsReporter.onEvent(context, "Pull_RecommendCancel", stats);
        } catch (Exception ignored) {
        }
    }

    public static void reportResult(Context context, String opId, String result, String extra) {
        try {
            HashMap<String, String> stats = new LinkedHashMap<>();
            stats.put("option_id", opId);
            stats.put("result", result);
            // The extra argument is sent under the failed_msg key.
            stats.put("failed_msg", extra);
            StatsReporter.onEvent(context, "Pull_RecommendResult", stats);
        } catch (Exception ignored) {
        }
    }
}
