/*
 * Defines a cache service that takes callback items, saves and checks entries by name and key, and
 * reports an entry count, plus a nested enum of native log levels.
 */
package talnero.siplayer.player.ijk;

import com.lenovo.anyshare.IjkCacheCallback;

public interface ICacheServiceIjk {
    boolean addCacheItem(IjkCacheCallback callback);
    void saveCache(String name, String key);
    boolean isCached(String name, String key);
    int getCacheCount();

    public enum NativeLogLevel {
        LEVEL_VERBOSE, // 0
        LEVEL_DEBUG, // 1
        LEVEL_INFO, // 2
        LEVEL_EVENT, // 3
        LEVEL_WARN, // 4
        LEVEL_ERROR, // 5
        LEVEL_FATAL, // 6
        LEVEL_SILENT, // 7
    }
}
