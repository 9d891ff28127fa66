/*
 * Memoizes a pass-through normalization. When enabled, the first resolve of a string stores the
 * result and later calls return the stored value; when disabled, each call just normalizes.
 */
package com.lenovo.anyshare;

import java.util.Map;

public class StringCache {
    private boolean enabled; //enable or disable a cache
    private Map<String, String> cache;
    
    public final String resolve(String org) {
        if (enabled) {
            if (cache.containsKey(org))
                return cache.get(org);
        }
        String ret = normalize(org);
        if (enabled) {
            cache.put(org, ret);
        }
        return ret;
    }
    
    private String normalize(String ret) {
        return ret;
    }
}
