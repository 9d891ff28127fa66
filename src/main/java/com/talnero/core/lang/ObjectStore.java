package com.talnero.core.lang;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of the application context, plus a small keyed store that hands objects
 * from one screen to the next (add, then get and remove on the other side).
 */
public class ObjectStore {

    private static Context context;

    private static long launchTime;

    private static final Map<String, Object> objects = new HashMap<>();

    /** Set once by the Application; the application context is kept. */
    public static void setContext(Context ctx) {
        context = ctx == null ? null : (ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx);
    }

    public static Context getContext() {
        return context;
    }

    public static void setLaunchTime(long time) {
        launchTime = time;
    }

    public static synchronized void add(String key, Object value) {
        objects.put(key, value);
    }

    public static synchronized Object get(String key) {
        return objects.get(key);
    }

    public static synchronized Object remove(String key) {
        return objects.remove(key);
    }
}
