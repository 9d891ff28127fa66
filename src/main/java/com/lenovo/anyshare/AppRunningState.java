package com.lenovo.anyshare;

/**
 * Whether the app's main screen (the home screen) is open.
 */
public class AppRunningState {

    private static int openMainScreens;

    public static synchronized boolean isMainAppRunning() {
        return openMainScreens > 0;
    }

    public static synchronized void onMainScreenCreated() {
        openMainScreens++;
    }

    public static synchronized void onMainScreenDestroyed() {
        openMainScreens--;
    }
}
