/*
 * Recognizes push keys by their prefix and records push clicks. reportClick checks its inputs and
 * PushSwitch, then records the key as the last clicked one and increments its stored counter. It
 * then sends that key with its count as a "push_click" event. The two nested classes share the
 * static lastKey, so record must run before report.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

public class PushUtils {
    public static boolean isPushKey(String key) {
        if(TextUtils.isEmpty(key)){
            return false;
        }

        // Only the "push_" and "notification_" prefixes match, so "push_news" gives true and
        // "pushnews" gives false.
        return   key.startsWith("push_")
                || key.startsWith("notification_") ;
    }

    public static void reportClick(Context context, String pushKey){
        if(context == null || TextUtils.isEmpty(pushKey)){
            return;
        }
        if(!PushSwitch.isEnabled()){
            return;
        }

        PushClickStats.record(pushKey);
        PushReporter.report(context);

    }

    /** Counts the clicks of each push key, kept until they are reported. */
    static class PushClickStats {
        /**
         * Holds only the most recent click, and PushReporter reads it to choose which key and
         * counter to report.
         */
        static String lastKey;

        static void record(String pushKey) {
            lastKey = pushKey;
            LocalPrefs.incrementCounter("push_click_" + pushKey);
        }
    }

    /** Sends the click count of the last clicked push key as a "push_click" event. */
    static class PushReporter {
        static void report(Context context) {
            String key = PushClickStats.lastKey;
            java.util.HashMap<String, String> params = new java.util.HashMap<>();
            params.put("push_key", key);
            params.put("count", String.valueOf(LocalPrefs.getInt("push_click_" + key, 0)));
            StatsReporter.onEvent(context, "push_click", params);
        }
    }
}
