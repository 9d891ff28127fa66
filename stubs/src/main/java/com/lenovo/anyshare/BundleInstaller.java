package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

/**
 * Part of the stand-in for the dynamic bundle engine (Lotus), which is not served: it installs
 * the downloaded feature bundles into the app and its screens. This build carries every feature
 * itself and downloads no bundle, so there is never one to install and the answers say so.
 */
public class BundleInstaller {

    public static void install(Context context) {
    }

    /**
     * Whether bundle resources were added to the activity.
     */
    public static boolean installActivity(Activity activity) {
        return false;
    }

    public static String getInstallState(Context context) {
        return "no bundles";
    }

    public static String getBundleInfo(Context context) {
        return "no bundles";
    }
}
