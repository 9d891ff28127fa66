package com.lenovo.anyshare;

import android.app.Application;

/**
 * The service step of the live SDK's start-up. This app's services are registered with
 * RouterServiceRegistry by the start-up chain (InitRouterTask), so it has nothing left to do here.
 */
public class LiveServiceManager {

    private static final LiveServiceManager instance = new LiveServiceManager();

    public static LiveServiceManager getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
