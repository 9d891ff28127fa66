package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * The YouTube player settings from the cloud config.
 */
public class YtbConfig {
    private static final YtbConfig INSTANCE = new YtbConfig();

    public static YtbConfig getInstance() {
        return INSTANCE;
    }

    public String getApiKey() {
        return LiveConfig.getString(ObjectStore.getContext(), "ytb_api_key", "");
    }

    public String getConfigString() {
        return LiveConfig.getString(ObjectStore.getContext(), "ytb_config", "");
    }

    /**
     * Below this app version the SDK player needs API 21.
     */
    public int getMinAppVersion() {
        return LiveConfig.getInt(ObjectStore.getContext(), "ytb_min_app_version", 0);
    }

    /**
     * From this app version on the SDK player is off.
     */
    public int getMaxAppVersion() {
        return LiveConfig.getInt(ObjectStore.getContext(), "ytb_max_app_version", Integer.MAX_VALUE);
    }
}
