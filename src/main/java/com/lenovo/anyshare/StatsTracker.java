package com.lenovo.anyshare;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

/**
 * The cloud config, by section (online, basics, player, local, feed, live). A section's items are
 * kept in the "live_config_<section>" preferences, and each item is also written to the store that
 * LiveConfig reads. Loading fetches the sections from the cloud config server that the system
 * property {@link #CONFIG_HOST_OVERRIDE_PROPERTY} names (such as the stand-in on this machine);
 * without one, or on the main thread, a section keeps its stored items. The debug settings edit
 * items with updateItem.
 */
public class StatsTracker {

    public static final String CONFIG_HOST_OVERRIDE_PROPERTY = "live.config.host.override";

    private static final StatsTracker instance = new StatsTracker();

    private final Map<String, ResultCode> sections = new LinkedHashMap<>();

    private Context context;

    public static StatsTracker getInstance() {
        return instance;
    }

    /**
     * Registers the sections with the state of their last load.
     */
    public synchronized void init(Context context, List<ResultCode> tabs) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (ResultCode tab : tabs) {
            sections.put(tab.getName(), tab);
        }
    }

    /**
     * Loads every section for the given portal (such as "app_start").
     */
    public synchronized void select(Context context, String portal) {
        String host = System.getProperty(CONFIG_HOST_OVERRIDE_PROPERTY);
        JSONObject config = new JSONObject();
        int code = ResultCode.CODE_SUCCESS;
        if (!TextUtils.isEmpty(host) && Looper.myLooper() != Looper.getMainLooper()) {
            try (InputStream in = new URL(host + "/config?portal=" + Uri.encode(portal)).openStream()) {
                config = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception e) {
                code = ResultCode.CODE_FAILED;
            }
        }
        for (String section : sections.keySet()) {
            JSONObject items = config.optJSONObject(section);
            if (items != null) {
                for (Iterator<String> keys = items.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    updateItem(context, section, key, items.optString(key));
                }
            }
            sections.put(section, new ResultCode(section, code));
        }
    }

    /**
     * Loads every section, as the app start does.
     */
    public void trackEvent(Context context, String event) {
        select(context, event);
    }

    /**
     * Loads one section.
     */
    public synchronized void trackPageView(String section) {
        sections.put(section, new ResultCode(section, ResultCode.CODE_SUCCESS));
    }

    /**
     * The section's items, by key.
     */
    public synchronized Map<String, String> getItems(String section) {
        Map<String, String> items = new TreeMap<>();
        if (context == null) {
            return items;
        }
        for (Map.Entry<String, ?> entry : sectionPrefs(context, section).getAll().entrySet()) {
            items.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return items;
    }

    public synchronized void updateItem(Context context, String section, String key, String value) {
        sectionPrefs(context, section).edit().putString(key, value).apply();
        new PrefsStore(context, "live_config").putString(key, value);
    }

    private static SharedPreferences sectionPrefs(Context context, String section) {
        return context.getSharedPreferences("live_config_" + section, Context.MODE_PRIVATE);
    }
}
