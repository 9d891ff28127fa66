package com.lenovo.anyshare;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Map helpers.
 */
public class MapUtils {

    /**
     * Listeners by key, safe to use from the preload threads and the main thread alike.
     */
    public static class ListenerMap<K, V> extends ConcurrentHashMap<K, V> {
    }
}
