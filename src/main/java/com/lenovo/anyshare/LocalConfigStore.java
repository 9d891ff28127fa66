package com.lenovo.anyshare;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnero.core.lang.ObjectStore;

/**
 * Values pages leave with the app (for example the game center address), kept on the device.
 */
public class LocalConfigStore {
    private final SharedPreferences prefs;

    public LocalConfigStore() {
        prefs = ObjectStore.getContext().getSharedPreferences("hybrid_local_config", Context.MODE_PRIVATE);
    }

    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }
}
