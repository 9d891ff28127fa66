/*
 * Counts started activities through one set of application lifecycle callbacks and tells each
 * listener when the count rises from zero (foreground) or falls back to zero (background). The
 * callbacks are registered once, by the first addListener call that finds an Application context.
 * Activities started before that are not counted.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app comes to the foreground (its first activity starts) and goes
 * to the background (its last started activity stops). It starts watching with the first
 * listener.
 */
public class AppStateMonitor {

    public interface AppStateListener {
        void onForeground();

        void onBackground();
    }

    private static final CopyOnWriteArrayList<AppStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set once the callbacks are registered, so later addListener calls do not register them
     * again.
     */
    private static boolean watching;
    /**
     * Activities started but not yet stopped since registration; only the lifecycle callbacks
     * change it.
     */
    private static int startedActivities;

    private AppStateMonitor() {
    }

    public static synchronized void addListener(AppStateListener listener) {
        listeners.add(listener);
        Context context = com.talnero.core.lang.ObjectStore.getContext();
        // Without a context or an Application behind it, nothing is registered, and a later
        // addListener tries again.
        if (!watching && context != null && context.getApplicationContext() instanceof Application) {
            watching = true;
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(callbacks);
        }
    }

    public static void removeListener(AppStateListener listener) {
        listeners.remove(listener);
    }

    private static final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // The post-increment compares the old count: going from 0 to 1 fires onForeground,
            // while a second activity starting (1 to 2) does not.
            if (startedActivities++ == 0) {
                for (AppStateListener listener : listeners) {
                    listener.onForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The guard keeps the count from going negative. An activity started before
            // registration and stopped after it arrives with the count at 0 and is ignored, firing
            // no onBackground.
            if (startedActivities > 0 && --startedActivities == 0) {
                for (AppStateListener listener : listeners) {
                    listener.onBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
