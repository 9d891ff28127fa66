/*
 * Sends monitoring events to StatReporter. Every public entry point collects key/value params into
 * a map and passes it to logMap. logMap wraps them into a LogEvent under
 * "live-client-monitor"/"log" through buildEventParams, which adds user, login, time, page and
 * event fields. Throwables are recorded under a "stackTrace" key, either as the element array or
 * as printed text. The only shared state is a lazily built UTC formatter.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class MetisStatLogger {

    public static void logPair(String pageName, String eventAction, String key1, Object val1) {
        Map<String, Object> map = new HashMap<>();
        map.put(key1, val1);
        logMap(pageName, eventAction, map);
    }

    public static void logThrowable(String pageName, String eventAction, Throwable throwable) {
        Map<String, Object> params = null;
        if (throwable != null) {
            params = new HashMap<>();
            if (throwable.getMessage() != null) {
                params.put("message", throwable.getMessage());
            }
            // Stores the raw StackTraceElement array, whereas the other throwable methods store
            // the printed trace text.
            params.put("stackTrace", throwable.getStackTrace());
        }
        logMap(pageName, eventAction, params);
    }

    public static void logVarargs(String pageName, String eventAction, Object... keyValPairs) {
        // An even count, or a null array, is read as alternating key and value; for example,
        // ("a",1,"b",2) gives {a=1, b=2}. A single Map argument is taken as the params itself, and
        // any other odd count throws. Keys are cast to String, so a non-String key throws
        // ClassCastException.
        if (keyValPairs == null || keyValPairs.length % 2 == 0) {
            Map<String, Object> params = null;
            if (keyValPairs != null && keyValPairs.length > 0) {
                params = new HashMap<>();
                for (int i = 0; i < keyValPairs.length; i = i + 2) {
                    params.put(((String) keyValPairs[i]), keyValPairs[i + 1]);
                }
            }
            logMap(pageName, eventAction, params);
        } else {
            if (keyValPairs.length == 1 && keyValPairs[0] instanceof Map) {
                logMap(pageName, eventAction, (Map<String, Object>) keyValPairs[0]);
            } else {
                throw new IllegalArgumentException("keyVal is not pairing, current keyValPairs.length is " + keyValPairs.length);
            }
        }
    }

    public static void logThrowableWithPairs(String pageName, String eventAction, Throwable throwable, Object... keyValPairs) {
        if (keyValPairs == null || keyValPairs.length % 2 == 0) {
            Map<String, Object> params = null;
            if (throwable != null) {
                params = new HashMap<>();
                StringWriter stringWriter = new StringWriter();
                PrintWriter printWriter = new PrintWriter(stringWriter);
                throwable.printStackTrace(printWriter);
                params.put("stackTrace", stringWriter.toString());
            }
            // The pairs are added after the stack trace, so a "stackTrace" key among them replaces
            // the trace.
            if (keyValPairs != null && keyValPairs.length > 0) {
                if (params == null) {
                    params = new HashMap<>();
                }
                for (int i = 0; i < keyValPairs.length; i = i + 2) {
                    params.put(((String) keyValPairs[i]), keyValPairs[i + 1]);
                }
            }
            logMap(pageName, eventAction, params);
        } else {
            if (keyValPairs.length == 1 && keyValPairs[0] instanceof Map) {
                logThrowableWithMap(pageName, eventAction, throwable, (Map<String, Object>) keyValPairs[0]);
            } else {
                throw new IllegalArgumentException("keyVal is not pairing, current keyValPairs.length is " + keyValPairs.length);
            }
        }
    }

    public static void logThrowableWithMap(String pageName, String eventAction, Throwable throwable, Map<String, Object> map) {
        if (throwable != null) {
            // When the caller's map is non-null, the trace is written into that map directly.
            if (map == null) {
                map = new HashMap<>();
            }
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            map.put("stackTrace", stringWriter.toString());
        }
        logMap(pageName, eventAction, map);
    }

    public static void logMap(String pageName, String eventAction, Map<String, Object> kvPairs) {
        LogEvent logEvent = new LogEvent.Builder()
                .setParams("live-client-monitor", "log", buildEventParams(pageName, eventAction, kvPairs))
                .build();
        StatReporter.report(logEvent);
    }

    private static HashMap<String, Object> buildEventParams(String pageName, String eventAction, Map<String, Object> kvPairs) {
        // eventAction must be non-empty, because it becomes the eventName field.
        if (TextUtils.isEmpty(eventAction)) {
            throw new IllegalArgumentException("eventName is not null or empty");
        }

        HashMap<String, Object> params = new HashMap<>();
        // Caller params are copied first, so the fields added below (UserId, isLogin, nickname,
        // eventUtcDateTime, clientType, pageName, eventName) overwrite any caller values with the
        // same key. nickname is added only when logged in and user info exists.
        if (kvPairs != null && !kvPairs.isEmpty()) {
            for (Map.Entry<String, Object> entry : kvPairs.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        params.put("UserId", LiveSdk.getToken());
        params.put("isLogin", AccountManager.isLoggedIn());
        if (AccountManager.isLoggedIn() && LiveSdk.getUserInfoHolder() != null) {
            params.put("nickname", LiveSdk.getUserInfoHolder().nickname);
        }
        params.put("eventUtcDateTime", currentUtcTime());
        params.put("clientType", "UserClient");
        params.put("pageName", pageName);
        params.put("eventName", eventAction);

        Logger.debug("LiveDLog", "metis stat : \n" + ImageListJson.toJson(params));
        return params;
    }

    /**
     * Built once on first use with double-checked locking; volatile makes the fully configured
     * instance visible to other threads.
     */
    private volatile static SimpleDateFormat utcDateFormat;

    private static String currentUtcTime() {
        if (utcDateFormat == null) {
            synchronized (MetisStatLogger.class) {
                if (utcDateFormat == null) {
                    // The time zone is set before the formatter is published to the volatile
                    // field, so no thread sees it still on local time.
                    SimpleDateFormat newFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
                    newFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    utcDateFormat = newFormat;
                }
            }
        }
        SimpleDateFormat format = utcDateFormat;
        // SimpleDateFormat keeps mutable state, so calls on the shared instance are serialized by
        // locking on it.
        synchronized (format) {
            return format.format(new Date());
        }
    }

}
