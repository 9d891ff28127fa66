/*
 * Opens the prefs_main_home store on first use and reads a stored load time from it, or 0 when no
 * value is set.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

public class HomeConfigPrefs {

    private static PrefsStore prefs;

    private static PrefsStore getPrefs() {
        if (prefs == null) {
            prefs = new PrefsStore(ObjectStore.getContext(), "prefs_main_home");
        }
        return prefs;
    }

    /**
     * Reads and discards the value, so its only effect is opening the store.
     */
    public static void refresh() {
        getLastLoadTime();
    }

    public static long getLastLoadTime() {
        return getPrefs().getLong("config_last_load_time_v3", 0L);
    }

}
