package com.lenovo.anyshare;

import android.content.pm.PackageInfo;

import com.talnero.core.lang.ObjectStore;

/**
 * The apps installed on the device.
 */
public class InstalledAppManager {
    private static final InstalledAppManager INSTANCE = new InstalledAppManager();

    public static InstalledAppManager getInstance() {
        return INSTANCE;
    }

    /**
     * The installed package, or null when it is not installed.
     */
    public PackageInfo getAppInfo(String packageName) {
        if (packageName == null) {
            return null;
        }
        return AppInstallHelper.getPackageInfo(ObjectStore.getContext(), packageName);
    }
}
