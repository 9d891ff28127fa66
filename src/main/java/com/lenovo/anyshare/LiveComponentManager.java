package com.lenovo.anyshare;

import android.app.Application;

/**
 * The component step of the live SDK's start-up. This app's components are registered with the
 * router by the start-up chain (InitRouterTask), so it has nothing left to do here.
 */
public class LiveComponentManager {

    private static final LiveComponentManager instance = new LiveComponentManager();

    public static LiveComponentManager getInstance() {
        return instance;
    }

    public void init(Application application) {
    }
}
