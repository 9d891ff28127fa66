package com.lenovo.anyshare;

import android.app.Application;

/**
 * The feature step of the live SDK's start-up. This app is built with all its live features in it,
 * so there is nothing to register here.
 */
public class LiveFeatureInit {

    public static final LiveFeatureInit INSTANCE = new LiveFeatureInit();

    public void init(Application application) {
    }
}
