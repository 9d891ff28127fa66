/*
 * A single instance that reads the pull size from LiveConfig on every call, so a changed config
 * applies to the next pull.
 */
package com.lenovo.anyshare;

import android.content.Context;

/**
 * How many personal notifications one pull asks for ("notify_person_pull_size", 5 by default).
 */
public class NotifyQuota {
    private static NotifyQuota instance;
    private final Context context;

    private NotifyQuota(Context context) {
        // Holds the application context so the singleton never keeps an Activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized NotifyQuota getInstance(Context context) {
        if (instance == null) {
            instance = new NotifyQuota(context);
        }
        return instance;
    }

    public int getPullSize() {
        // The config value is returned as is, with no bounds.
        return LiveConfig.getInt(context, "notify_person_pull_size", 5);
    }
}
