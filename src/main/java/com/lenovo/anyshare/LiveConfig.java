package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

/**
 * Read access to the cloud config: values are kept as strings by key in the "live_config"
 * preferences, and each getter falls back to its default when a key is absent or unreadable.
 */
public class LiveConfig {

    private static final String PREFS_NAME = "live_config";

    /** Told about the config of one key when it arrives. */
    public interface Callback {
        void handle(String key, Map<String, Object> data);
    }

    /**
     * Readies the config for the container's sections. The container writes every item into the
     * store read here, so there is nothing more to connect.
     */
    public static void apply(StatsTracker container) {
    }

    private static PrefsStore getStore(Context context) {
        return new PrefsStore(context, PREFS_NAME);
    }

    public static boolean contains(Context context, String key) {
        return getStore(context).contains(key);
    }

    /** The configured value, or "" when the key has none. */
    public static String getString(Context context, String key) {
        return getStore(context).getString(key, "");
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getStore(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        String value = getString(context, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        String trimmed = value.trim();
        if ("true".equalsIgnoreCase(trimmed)) {
            return true;
        }
        if ("false".equalsIgnoreCase(trimmed)) {
            return false;
        }
        return defaultValue;
    }

    public static int getInt(Context context, String key, int defaultValue) {
        String value = getString(context, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static long getLong(Context context, String key, long defaultValue) {
        String value = getString(context, key);
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
