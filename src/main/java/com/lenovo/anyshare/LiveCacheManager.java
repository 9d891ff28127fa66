package com.lenovo.anyshare;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Values kept while a live room screen is open, cleared when it closes so that nothing carries into
 * the next room session.
 */
public class LiveCacheManager {

    private static final LiveCacheManager instance = new LiveCacheManager();

    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static LiveCacheManager getInstance() {
        return instance;
    }

    public void clear() {
        values.clear();
    }
}
