package com.lenovo.anyshare;

import android.content.Context;

import java.util.ArrayList;

/**
 * Fetches the cloud commands again, for example after the server environment changed.
 */
public class ConfigSyncer {
    private static final ConfigSyncer INSTANCE = new ConfigSyncer();

    public static ConfigSyncer getInstance() {
        return INSTANCE;
    }

    /** Runs the fetch on the calling thread; a failure is logged. */
    public void sync(Context context) {
        try {
            ConfigManager.getInstance().refresh(new ArrayList<ConfigItem>(), null, "sync");
        } catch (Exception e) {
            Logger.warn("ConfigSyncer", "sync", e);
        }
    }
}
