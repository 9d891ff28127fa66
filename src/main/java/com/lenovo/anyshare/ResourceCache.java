/*
 * Process-wide LRU cache of resource items keyed by string, reached through one static instance.
 */
package com.lenovo.anyshare;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ResourceCache {

    /**
     * Holds at most 20 entries, since the default size of each entry is 1, and evicts the least
     * recently used entry first.
     */
    private final LruCache<String, ResourceItem> cache = new LruCache<>(20);
    private static final ResourceCache instance = new ResourceCache();

    public static ResourceCache getInstance() {
        return instance;
    }

    @VisibleForTesting
    ResourceCache() {

    }

    @Nullable
    public ResourceItem getResource(@Nullable String key) {
        // LruCache rejects null keys, so a null key returns null here and is ignored on put.
        return key == null ? null : cache.get(key);
    }

    public void putResource(@Nullable String key, ResourceItem item) {
        if (key == null) {
            return;
        }
        cache.put(key, item);
    }

}
