package com.lenovo.anyshare;

import android.content.Context;
import android.content.SharedPreferences;

import com.talnero.core.lang.ObjectStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The ongoing notifications known to the app, by business id, and whether each is switched on.
 * An id is known once a page or the user switched it.
 */
public class NotificationSwitchStore {
    private static final NotificationSwitchStore INSTANCE = new NotificationSwitchStore();

    public static NotificationSwitchStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return ObjectStore.getContext().getSharedPreferences("ongoing_notify_switch", Context.MODE_PRIVATE);
    }

    public boolean isEnabled(String id) {
        return id != null && prefs().getBoolean(id, false);
    }

    public void setEnabled(String id, boolean enabled) {
        if (id == null) {
            return;
        }
        prefs().edit().putBoolean(id, enabled).apply();
    }

    /**
     * Every known id, in name order.
     */
    public List<String> getIds() {
        Map<String, ?> all = new TreeMap<>(prefs().getAll());
        return new ArrayList<>(all.keySet());
    }
}
