/*
 * Gives static access to a PrefsStore named Tip, created from the application context on first use
 * and shared afterwards.
 */
package com.lenovo.anyshare;

import androidx.annotation.NonNull;

import com.talnero.core.lang.ObjectStore;

public class TipPrefs {
    private static PrefsStore prefs;

    public static PrefsStore getPrefs() {
        if (prefs == null) {
            prefs = new PrefsStore(ObjectStore.getContext(), "Tip");
        }
        return prefs;
    }

    public static boolean getBooleanOrDefault(@NonNull String key, boolean defValue) {
        // Returns PrefsStore.getBoolean's result.
        return getPrefs().getBoolean(key, defValue);
    }

    /**
     * Reads the same store as getBooleanOrDefault and returns the same result for equal arguments.
     */
    public static boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getPrefs().getBoolean(key, defaultValue);
    }
}
