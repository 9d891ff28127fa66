package com.lenovo.anyshare;

import talnero.siplayer.player.ijk.ICacheServiceIjk;

/**
 * The ijk preload services through the router; each is null when no module registers it, and
 * preloads then go through exo.
 */
public class IjkModule {

    public static ICacheServiceIjk getCacheService() {
        return Router.getInstance().getService("ijk_cache", ICacheServiceIjk.class);
    }

    public static IjkSupport getSupport() {
        return Router.getInstance().getService("ijk_support", IjkSupport.class);
    }

    public static IjkDownloaderFactory getDownloaderFactory() {
        return Router.getInstance().getService("ijk_download", IjkDownloaderFactory.class);
    }
}
