/*
 * Reports when a switch is shown and when it is clicked, each with the switch's id and state,
 * through the app-wide context.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;

/**
 * Statistics of the ongoing notification switches.
 */
public class OngoingNotificationTracker {

    public static void statsSwitchShow(String id, boolean on) {
        report("ongoing_notify_switch_show", id, on);
    }

    public static void statsSwitchClick(String id, boolean on) {
        report("ongoing_notify_switch_click", id, on);
    }

    /**
     * The boolean state is sent as "on" or "off".
     */
    private static void report(String event, String id, boolean on) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("switch", on ? "on" : "off");
        StatsReporter.onEvent(ObjectStore.getContext(), event, params);
    }
}
