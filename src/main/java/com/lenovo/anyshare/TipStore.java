package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.core.lang.ObjectStore;

/**
 * Which tips (new-feature dots and the like) are still to show.
 */
public class TipStore {

    public static void putBoolean(String key, boolean value) {
        ObjectStore.getContext().getSharedPreferences("tips", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return ObjectStore.getContext().getSharedPreferences("tips", Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }
}
