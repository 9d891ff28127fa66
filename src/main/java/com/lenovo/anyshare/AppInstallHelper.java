package com.lenovo.anyshare;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Whether a package is installed, and whether the installed version is as new as a page wants.
 */
public class AppInstallHelper {
    public static final int STATUS_NOT_INSTALLED = 0;
    public static final int STATUS_INSTALLED = 1;
    public static final int STATUS_NEED_UPDATE = 2;

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName) != null;
    }

    /**
     * An installed package older than versionCode needs an update; versionCode 0 accepts any.
     */
    public static int getAppStatus(Context context, String packageName, int versionCode) {
        PackageInfo info = getPackageInfo(context, packageName);
        if (info == null) {
            return STATUS_NOT_INSTALLED;
        }
        return info.versionCode < versionCode ? STATUS_NEED_UPDATE : STATUS_INSTALLED;
    }

    static PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
    }
}
