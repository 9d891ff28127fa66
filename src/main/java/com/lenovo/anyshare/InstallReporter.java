/*
 * Turns module-install events into statistics events. Each call builds a string map and sends it
 * through StatsReporter, with one event name for requests and another for session states.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;

import java.util.HashMap;
import java.util.List;

/**
 * Statistics of the feature-module installs: each request (with how it was asked for) and each
 * state a session reports.
 */
public class InstallReporter {

    public static void reportRequest(Context context, List<String> moduleNames, String action) {
        HashMap<String, String> params = new HashMap<>();
        // Module names are sent as one comma-joined string, and a null list as an empty string;
        // for example, [a, b] becomes "a,b".
        params.put("modules", moduleNames == null ? "" : TextUtils.join(",", moduleNames));
        params.put("action", action);
        StatsReporter.onEvent(context, "Module_InstallRequest", params);
    }

    public static void reportState(Context context, SplitInstallSessionState state) {
        HashMap<String, String> params = new HashMap<>();
        // Session id and status are sent as their decimal text, so the event holds strings only.
        params.put("session_id", String.valueOf(state.sessionId()));
        params.put("status", String.valueOf(state.status()));
        params.put("modules", state.moduleNames() == null ? "" : TextUtils.join(",", state.moduleNames()));
        StatsReporter.onEvent(context, "Module_InstallState", params);
    }
}
