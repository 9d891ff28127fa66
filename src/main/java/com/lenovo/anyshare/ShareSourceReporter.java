/*
 * Sends one Share_Source stats event, whose only attribute, source, is the given string, using the
 * ObjectStore application context.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.util.HashMap;

public class ShareSourceReporter {

    public static void reportShareSource(String source) {
        HashMap<String, String> map = new HashMap<>();
        map.put("source", source);
        StatsReporter.onEvent(ObjectStore.getContext(), "Share_Source", map);
    }

}
