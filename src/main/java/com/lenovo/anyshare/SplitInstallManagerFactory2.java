package com.lenovo.anyshare;

import android.content.Context;

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

/**
 * Makes the InstallManager of the app.
 */
public class SplitInstallManagerFactory2 {

    private SplitInstallManagerFactory2() {
    }

    public static InstallManager create(Context context) {
        return new InstallManager(SplitInstallManagerFactory.create(context));
    }
}
