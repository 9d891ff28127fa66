/*
 * Logs an app_start stats event, preceded by a page view for pageTitle when forcePv is true.
 */
package com.lenovo.anyshare;

import android.content.Context;

public class AppStartTracker {
    synchronized public static void trackAppStart(Context context, String pageTitle, boolean forcePv) {
        if(forcePv) {
            StatsTracker.getInstance().trackPageView(pageTitle);
        }
        StatsTracker.getInstance().trackEvent(context, "app_start");
    }
}
