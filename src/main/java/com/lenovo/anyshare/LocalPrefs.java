package com.lenovo.anyshare;

/**
 * Local settings of this device, kept in the default preferences.
 */
public class LocalPrefs extends DefaultPrefs {

    /** Whether the notification toolbar is switched on; on until switched off. */
    public static boolean isToolbarShown() {
        return getBoolean("show_toolbar", true);
    }
}
