package com.lenovo.anyshare;

import android.app.Application;
import android.content.Context;

/**
 * The app's own start-up steps. setup runs in every process, init only in the main one.
 */
public class AppStartHelper {

    /**
     * Opens the chat link's settings cache, which keeps the login token; until it is opened its
     * reads give defaults and its writes are dropped.
     */
    public static void setup(Context context, boolean mainProcess) {
        SlcCache.init(context);
    }

    /**
     * Records the app start and starts the private chat for a logged-in account (and after each
     * login).
     */
    public static void init(Application application) {
        AppStartTracker.trackAppStart(application, null, false);
        SmeConfig.init(application);
    }
}
