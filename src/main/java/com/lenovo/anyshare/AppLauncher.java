package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talnero.core.lang.ObjectStore;

/**
 * Opens the app's main screen (the home screen route) from elsewhere.
 */
public class AppLauncher {

    /**
     * Opens home with the given portal and then the given address or route, if any.
     */
    public static void startAppMain(Context context, String portal, String url) {
        Router.getInstance().build("/home/activity/main").putStringExtra("PortalType", portal).launch(context);
        if (!TextUtils.isEmpty(url)) {
            Router.getInstance().build(url).launch(context);
        }
    }

    /**
     * Leaves the screens above home and opens the given address or route from there.
     */
    public static void quitToStartApp(Context context, String url) {
        Router.getInstance().build("/home/activity/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(context);
        if (!TextUtils.isEmpty(url)) {
            Router.getInstance().build(url).launch(context);
        }
    }

    /**
     * Brings the home screen back to the front; false when it could not be opened.
     */
    public static boolean backToHome() {
        return Router.getInstance().build("/home/activity/main").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).launch(ObjectStore.getContext());
    }
}
