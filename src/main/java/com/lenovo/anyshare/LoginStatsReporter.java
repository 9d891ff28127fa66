package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;

/**
 * Reports a choice on the kicked-out screen ("login" again or "skip" as a visitor).
 */
public class LoginStatsReporter {

    public static void report(String portal, String action) {
        HashMap<String, String> params = new HashMap<>();
        params.put("portal", portal);
        params.put("action", action);
        StatsReporter.onEvent(ObjectStore.getContext(), "login_offline_action", params);
    }
}
