package com.lenovo.anyshare;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * Facts about the user's use of the app: whether the app was installed before today, and the
 * debug choice of the development server.
 */
public class UserStateChecker {

    /**
     * True once the day the app was installed is over.
     */
    public static boolean check(Context context) {
        PackageInfo info = AppInstallHelper.getPackageInfo(context, context.getPackageName());
        return info != null && !TimeWindowUtils.isToday(info.firstInstallTime);
    }

    public static boolean isUseDevServer(Context context) {
        return DefaultPrefs.getBoolean("use_dev_server", false);
    }

    public static void setUseDevServer(Context context, boolean use) {
        DefaultPrefs.putBoolean("use_dev_server", use);
    }
}
