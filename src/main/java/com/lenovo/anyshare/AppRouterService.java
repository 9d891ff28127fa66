/*
 * Implements MainAppService by passing launching and home navigation to AppLauncher and
 * running-state queries to AppRunningState. The download, flash and preload members return null or
 * false, or do nothing, and the flavor is the constant "live". The RouterService annotation lets
 * the router library find this class as a service implementation.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.annotation.RouterService;
import com.talnero.component.download.data.DownloadPageType;
import com.talnero.core.lang.ContentType;

@RouterService
public class AppRouterService implements MainAppService {

    public void quitToStartApp(Context context, String url) {
        AppLauncher.quitToStartApp(context, url);
    }

    /**
     * AppLauncher.startAppMain is called only when AppRunningState reports that the main app is
     * not running, so an already running main app is left as it is.
     */
    public void startAppMainIfNeeded(Context context, String portal, String url) {
        if (AppRunningState.isMainAppRunning()) {
            return;
        }
        AppLauncher.startAppMain(context, portal, url);
    }

    public boolean backToHome() {
        return AppLauncher.backToHome();
    }

    public boolean isMainAppRunning() {
        return AppRunningState.isMainAppRunning();
    }

    /**
     * Gives the same answer as isMainAppRunning because only the main-app state is consulted.
     */
    public boolean isShareOrMainAppRunning() {
        return AppRunningState.isMainAppRunning();
    }

    @Override
    public String getAppFlavor() {
        return "live";
    }

    public Intent getDownloadIntent(Context context, ContentType contentType, String portal, DownloadPageType pageType) {
        return null;
    }

    @Override
    public void launchDownloadActivity(Context context, ContentType contentType, String portal, DownloadPageType pageType) {
    }

    public boolean isFlashActivity(Context context) {
        return false;
    }


    public void preloadForFlash(String tab) {
        // do nothing
    }
}
