/*
 * Keeps the user's auto-update switch under the key "auto_update_enabled" in PreferenceStore,
 * through one shared instance created when the class loads.
 */
package com.lenovo.anyshare;

/**
 * The user's choice whether the app may update itself.
 */
public class AutoUpdateManager {
    private static final AutoUpdateManager INSTANCE = new AutoUpdateManager();

    public static AutoUpdateManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // True is the default passed in.
        return PreferenceStore.getBoolean("auto_update_enabled", true);
    }

    public void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean("auto_update_enabled", enabled);
    }
}
