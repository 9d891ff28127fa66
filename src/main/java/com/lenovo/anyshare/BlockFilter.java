/*
 * Keeps reported anchor ids in a set that is loaded lazily from local preferences as one
 * comma-joined string and rewritten whole on each new id; both public methods synchronize on the
 * instance, which also guards that load.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The anchors the user reported, kept in the preferences: their rooms no longer show in the
 * recommendations.
 */
public class BlockFilter {

    private static final String KEY = "live_blocked_anchors";

    public static final BlockFilter instance = new BlockFilter();

    private Set<String> blocked;

    public synchronized void block(String anchorId) {
        if (TextUtils.isEmpty(anchorId)) {
            return;
        }
        // add is false for a known id, so a duplicate writes nothing.
        if (blocked().add(anchorId)) {
            LocalPrefs.putString(KEY, TextUtils.join(",", blocked));
        }
    }

    public synchronized boolean isBlocked(String anchorId) {
        return anchorId != null && blocked().contains(anchorId);
    }

    private Set<String> blocked() {
        if (blocked == null) {
            String saved = LocalPrefs.getString(KEY, "");
            blocked = new LinkedHashSet<>();
            // Needed because "".split(",") yields one empty id.
            if (!TextUtils.isEmpty(saved)) {
                blocked.addAll(Arrays.asList(saved.split(",")));
            }
        }
        return blocked;
    }
}
