/*
 * Wraps one SharedPreferences file per instance, opened in private mode through an optional
 * app-wide ContextProvider. Getters read straight through. Every put and remove uses commit(), so
 * it blocks until the value is written, and its boolean tells whether the write succeeded.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file; without a name, the app's default preferences. Writes are
 * committed before the put returns, so they survive a restart at once.
 */
public class PrefsStore {

    /** Lets the app wrap the context that preference files are opened with. */
    public interface ContextProvider {
        Context provideContext(Context context);
    }

    /**
     * Volatile because it may be set on one thread and read by constructors on others; a change
     * affects only stores built afterwards.
     */
    private static volatile ContextProvider contextProvider;

    private final SharedPreferences prefs;

    public static void setContextProvider(ContextProvider provider) {
        contextProvider = provider;
    }

    public PrefsStore(Context context) {
        // This is the same file name Android's default shared preferences use, so both see the
        // same values.
        this(context, context.getPackageName() + "_preferences");
    }

    public PrefsStore(Context context, String name) {
        // Read once into a local so the null check and the call see the same provider.
        ContextProvider provider = contextProvider;
        if (provider != null) {
            context = provider.provideContext(context);
        }
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, not null.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public boolean putLong(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean remove(String key) {
        return prefs.edit().remove(key).commit();
    }
}
