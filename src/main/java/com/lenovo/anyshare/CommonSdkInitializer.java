package com.lenovo.anyshare;

import android.app.Application;

/**
 * The shared SDK step of the live SDK's start-up. The shared pieces of this app (ObjectStore, the
 * router, the task chains) are set up by the Application and its chains, so it has nothing left
 * to do here.
 */
public class CommonSdkInitializer {
    public static void init(Application application) {
    }
}
