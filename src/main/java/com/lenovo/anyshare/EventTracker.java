package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Page events: a named event with its parameters, and the show/click events of a page path
 * ("pve_cur") in the form the live pages report them ("show_live", "click_live").
 */
public class EventTracker {

    public static void track(Context context, String event, Map<String, String> params) {
        StatsReporter.onEvent(context, event, params);
    }

    public static void reportShow(String pveCur, String portal, Map<String, String> extras) {
        StatsReporter.onEvent(ObjectStore.getContext(), "show_live", build(pveCur, portal, null, extras));
    }

    public static void reportClick(String pveCur, String portal, String clickArea, Map<String, String> extras) {
        StatsReporter.onEvent(ObjectStore.getContext(), "click_live", build(pveCur, portal, clickArea, extras));
    }

    private static HashMap<String, String> build(String pveCur, String portal, String clickArea, Map<String, String> extras) {
        HashMap<String, String> params = new HashMap<>();
        if (extras != null) {
            params.putAll(extras);
        }
        params.put("pve_cur", pveCur);
        params.put("portal", portal);
        if (clickArea != null) {
            params.put("click_area", clickArea);
        }
        return params;
    }
}
