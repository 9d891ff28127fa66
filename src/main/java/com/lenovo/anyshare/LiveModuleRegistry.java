package com.lenovo.anyshare;

import android.app.Application;

/**
 * The module step of the live SDK's start-up. This app is built with all its live modules in it,
 * so there is nothing to register here.
 */
public class LiveModuleRegistry {

    public static final LiveModuleRegistry INSTANCE = new LiveModuleRegistry();

    public void init(Application application) {
    }
}
