/*
 * Drives app startup from the Application callbacks. attachBaseContext and onCreate each queue
 * tasks on the shared task chain, start it and log the elapsed milliseconds. The last task in
 * onCreate starts a second chain of the four sub-thread jobs, so those are queued only when that
 * task runs. Memory trims reach Glide only at UI_HIDDEN and COMPLETE, and configuration changes
 * replace the locale used for language resolution.
 */
package com.talnero.live.launch.loader;

import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.Glide;
import com.lenovo.anyshare.LanguageUtils;
import com.lenovo.anyshare.TaskLogger;
import com.lenovo.anyshare.TaskChain;
import com.talnero.core.lang.ObjectStore;
import com.talnero.live.launch.apptask.InitAppsFlyerTask;
import com.talnero.live.launch.apptask.InitCloudConfigTask;
import com.talnero.live.launch.apptask.InitLiveSdkTask;
import com.talnero.live.launch.apptask.InitLotusTask;
import com.talnero.live.launch.apptask.InitMetisTask;
import com.talnero.live.launch.apptask.InitParamsTask;
import com.talnero.live.launch.apptask.InitRouterTask;
import com.talnero.live.launch.apptask.InstallBundleTask;
import com.talnero.live.launch.apptask.PreloadSetting1Task;
import com.talnero.live.launch.apptask.PreloadSetting2Task;
import com.talnero.live.launch.apptask.oncreate.CommonMainTask;
import com.talnero.live.launch.apptask.oncreate.SetWebViewDirTask;
import com.talnero.live.launch.apptask.oncreate.SubThread1Task;
import com.talnero.live.launch.apptask.oncreate.SubThread2Task;
import com.talnero.live.launch.apptask.oncreate.SubThread3Task;
import com.talnero.live.launch.apptask.oncreate.SubThread4Task;
import com.talnero.live.launch.apptask.oncreate.UserManagerInitTask;

public class NewAppLoader {

    public void attachBaseContext(Context base) {
        // Wall-clock milliseconds are taken around building and starting the chain, and the
        // difference is logged.
        long start = System.currentTimeMillis();
        TaskChain.getInstance()
                .addTask(new InitAppsFlyerTask())
                .addTask(new InitParamsTask())
                .addTask(new InitCloudConfigTask())
                .addTask(new InitLotusTask())
                .addTask(new InitRouterTask())
                .addTask(new InitMetisTask())
                .addTask(new InstallBundleTask())
                .addTask(new PreloadSetting1Task())
                .addTask(new PreloadSetting2Task())
                .start();
        TaskLogger.warn("New attachBaseContext cost %d", System.currentTimeMillis() - start);
    }

    public void onCreate(Application app, String pkg) {
        long start = System.currentTimeMillis();
        // Uses the same singleton chain as attachBaseContext, adding these tasks in order.
        TaskChain.getInstance()
                .addTask(new UserManagerInitTask())
                .addTask(new CommonMainTask())
                .addTask(new InitLiveSdkTask())
                .addTask(new SetWebViewDirTask())
                .addTask(() -> TaskChain.getInstance()
                        .addTask(new SubThread1Task())
                        .addTask(new SubThread2Task())
                        .addTask(new SubThread3Task())
                        .addTask(new SubThread4Task())
                        .start(false))
                .start();
        TaskLogger.warn("New onCreate cost %d", System.currentTimeMillis() - start);
    }

    public void onTrimMemory(int level) {
        // Only UI_HIDDEN (20) and COMPLETE (80) reach trimMemory. The running levels and
        // BACKGROUND or MODERATE are ignored, and any other level matches no case and does
        // nothing.
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE:  // 5
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW:       // 10
            case ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL:  // 15
                break;
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:         // 20
                trimMemory(level);
                break;
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:        // 40
            case ComponentCallbacks2.TRIM_MEMORY_MODERATE:          // 60
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:          // 80
                trimMemory(level);
                break;
        }
    }

    private void trimMemory(int level) {
        // Any exception from Glide is swallowed, so a trim request cannot throw out of the
        // Application callback.
        try {
            Glide.get(ObjectStore.getContext()).trimMemory(level);
        } catch (Exception ignored) {}
    }

    public void onLowMemory() {

    }

    public void onConfigurationChanged(Configuration newConfig) {
        // Later resolveLanguage calls read this shared locale, including the zh-CN check in
        // SubThread1Task.
        LanguageUtils.currentLocale = newConfig.locale;
    }

    public void onTerminate(Application app) {

    }
}
