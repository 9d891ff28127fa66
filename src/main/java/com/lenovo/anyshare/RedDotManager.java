/*
 * Keeps a persisted red-dot flag for the new family feature, which reads true until cleared, along
 * with a static listener list. A clear writes false and notifies the listeners only when the flag
 * was still true, so later clears return early. Adding the same listener twice keeps a single
 * entry.
 */
package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.List;

public class RedDotManager {

    private static final PrefsStore prefs;
    public static final List<RedDotListener> listeners;

    static {
        // LiveSdk.application must already be set when this class is first used, because the store
        // is opened in this static initializer.
        prefs = new PrefsStore(LiveSdk.application, "settings_red_dot");
        listeners = new ArrayList<RedDotListener>();
    }

    public static boolean isNewFeatureFamilyEnabled() {
        return prefs.getBoolean("new_feature_family", true);
    }

    public static void clearNewFeatureFamily() {
        if (!isNewFeatureFamilyEnabled()) {
            return;
        }
        prefs.putBoolean("new_feature_family", false);
        notifyListeners("new_feature_family", false);
    }

    public interface RedDotListener {
        void update(String key, boolean enabled);
    }

    public static void addListener(RedDotListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public static void removeListener(RedDotListener listener) {
        if (!listeners.contains(listener)) {
            return;
        }
        listeners.remove(listener);
    }

    private static void notifyListeners(String key, boolean enabled) {
        // Listeners are called in registration order on the thread that cleared the flag.
        for (RedDotListener l : listeners) {
            l.update(key, enabled);
        }
    }

}
