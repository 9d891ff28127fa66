package com.lenovo.anyshare;

import android.content.Context;

/**
 * Makes the InstallManager of the app.
 */
public class SplitInstallManagerFactory2 {

    private SplitInstallManagerFactory2() {
    }

    public static InstallManager create(Context context) {
        return new PlayModuleInstaller(context);
    }
}
