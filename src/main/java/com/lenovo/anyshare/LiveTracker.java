package com.lenovo.anyshare;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The anchors whose rooms were watched in the current live session; a room screen starts it
 * over.
 */
public class LiveTracker {

    private static final LiveTracker instance = new LiveTracker();

    private final Set<String> anchors = new LinkedHashSet<>();

    public static LiveTracker getInstance() {
        return instance;
    }

    public synchronized void track(String anchorId) {
        if (anchorId != null) {
            anchors.add(anchorId);
        }
    }

    public synchronized void reset() {
        anchors.clear();
    }
}
