package com.lenovo.anyshare;

import android.net.http.HttpResponseCache;

/**
 * The app's HTTP response cache (installed at start-up).
 */
public class CacheManager {

    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    /**
     * Writes the cache's pending entries to disk; nothing when no cache is installed.
     */
    public void flush() {
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }
}
