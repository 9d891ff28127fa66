package com.lenovo.anyshare;

import android.content.Context;

/**
 * Makes the InstallManager of the app.
 */
public class InstallManagerFactory {

    private InstallManagerFactory() {
    }

    public static InstallManager create(Context context) {
        return new PlayModuleInstaller(context);
    }
}
