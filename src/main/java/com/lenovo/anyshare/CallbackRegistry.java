/*
 * Keeps one LiveConfig callback per key and, on dispatch, calls it with the data while still
 * holding the map lock.
 */
package com.lenovo.anyshare;

import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    private final Map<String, LiveConfig.Callback> listeners = new HashMap<>();

    public void register(String key, LiveConfig.Callback callback) {
        // Null callbacks are dropped, so dispatch finds nothing for that key.
        if (callback == null) return;

        synchronized (listeners) {
            // The first registration for a key wins, and later ones are ignored.
            if (listeners.containsKey(key)) {
                return;
            }
            listeners.put(key, callback);
        }
    }

    public void dispatch(String key, Map<String, Object> data) {
        synchronized (listeners) {
            LiveConfig.Callback callback = listeners.get(key);
            if (callback != null) {
                callback.handle(key, data);
            }
        }
    }
}
