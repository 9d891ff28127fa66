package com.talnero.stats;

import com.lenovo.anyshare.StatsReporter;
import com.talnero.core.lang.ObjectStore;

/**
 * Statistics shared by several screens.
 */
public class CommonStats {

    /**
     * A screen was entered from the settings or the navigation.
     */
    public static void reportEntry(String entry) {
        StatsReporter.onEvent(ObjectStore.getContext(), "EntryClick", entry);
    }
}
