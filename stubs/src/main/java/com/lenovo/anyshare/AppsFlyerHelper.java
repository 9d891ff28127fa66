package com.lenovo.anyshare;

import android.app.Application;

/**
 * Stand-in for the AppsFlyer attribution SDK, a service that is not rebuilt here: init keeps the
 * app key and sends nothing.
 */
public class AppsFlyerHelper {

    private static volatile String appKey;

    public static void init(Application application, KeyConfig config) {
        appKey = config.getKey();
    }
}
