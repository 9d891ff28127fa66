package com.lenovo.anyshare;

import android.app.Application;

/**
 * The extension step of the live SDK's start-up. This app is built with all its live extensions in
 * it, so there is nothing to register here.
 */
public class LiveExtensionInit {

    public static final LiveExtensionInit INSTANCE = new LiveExtensionInit();

    public void init(Application application) {
    }
}
