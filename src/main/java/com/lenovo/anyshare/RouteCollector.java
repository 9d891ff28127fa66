package com.lenovo.anyshare;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The route table: scheme, host and path of a route to the class name of the activity it opens.
 */
public class RouteCollector {

    private final Map<String, String> targets = new HashMap<>();

    public void register(String scheme, String host, String path, String className, boolean exported) {
        targets.put(key(scheme, host, path), className);
    }

    /**
     * The class name registered for the route, or null.
     */
    public String getTarget(String scheme, String host, String path) {
        return targets.get(key(scheme, host, path));
    }

    private static String key(String scheme, String host, String path) {
        String key = TextUtils.isEmpty(path) ? "/" : path;
        if (!TextUtils.isEmpty(scheme) || !TextUtils.isEmpty(host)) {
            key = scheme + "://" + host + key;
        }
        return key;
    }
}
