/*
 * Static helpers that read screen size, status bar height and device class from the context's
 * resources. They also set an activity's requested orientation and look up the version code of
 * installed packages.
 */
package com.talnero.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Device and screen helpers.
 */
public class Utils {

    public enum DEVICETYPE {
        DEVICE_PHONE, DEVICE_PAD
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's own status_bar_height dimension by name. An id of 0 means the
        // resource is missing, so the height falls back to 0 instead of throwing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The value is in pixels, not dp.
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** A tablet when the smallest screen width is 600 dp or more. */
    public static DEVICETYPE getDeviceType(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // smallestScreenWidthDp does not depend on orientation, so a device keeps the same type
        // when rotated. For example, a 411 dp phone is DEVICE_PHONE and an 800 dp tablet is
        // DEVICE_PAD.
        return configuration.smallestScreenWidthDp >= 600 ? DEVICETYPE.DEVICE_PAD : DEVICETYPE.DEVICE_PHONE;
    }

    public static void setScreenOrientation(Activity activity, int orientation) {
        // orientation is passed straight to the activity, so it takes the platform's screen
        // orientation constants.
        activity.setRequestedOrientation(orientation);
    }

    /** The version code of this app. */
    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /** The version code of the installed package, 0 when it is not installed. */
    public static int getVersionCode(Context context, String packageName) {
        try {
            // Flags 0 asks the package manager for the basic package information only.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
