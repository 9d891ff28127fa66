package com.star.live;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.lenovo.anyshare.TaskChain;
import com.talnero.core.lang.ObjectStore;
import com.talnero.live.launch.loader.NewAppLoader;

/**
 * The app. It hands itself to ObjectStore and to the start-up task chains, then lets NewAppLoader
 * run the attach and create chains and forwards the memory and configuration callbacks to it.
 */
public class LiveApplication extends Application {

    private final NewAppLoader loader = new NewAppLoader();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ObjectStore.setContext(this);
        TaskChain.init(this);
        loader.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loader.onCreate(this, getPackageName());
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        loader.onTrimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        loader.onLowMemory();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        loader.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        loader.onTerminate(this);
        super.onTerminate();
    }
}
