package com.lenovo.anyshare;

/**
 * Click reports of the login screens ("click_live").
 */
public class StatsUtils {

    public static void reportClick(String pveCur, String clickArea, String portal, LoginStatsParams params) {
        EventTracker.reportClick(pveCur, portal, clickArea, params == null ? null : params.toMap());
    }
}
