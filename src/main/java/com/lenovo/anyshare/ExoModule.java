package com.lenovo.anyshare;

/**
 * The exo services through the router, and the exo settings from the cloud config.
 */
public class ExoModule {

    public static ExoCacheService getCacheService() {
        return Router.getInstance().getService("exo_cache", ExoCacheService.class);
    }

    public static ExoDownloaderFactory getDownloaderFactory() {
        return Router.getInstance().getService("exo_download", ExoDownloaderFactory.class);
    }

    /**
     * How often a preload that fails on an unknown host is tried again; 0 by default.
     */
    public int getUnknownHostRetryCount() {
        return LiveConfig.getInt(com.talnero.core.lang.ObjectStore.getContext(), "exo_unknown_host_retry", 0);
    }
}
