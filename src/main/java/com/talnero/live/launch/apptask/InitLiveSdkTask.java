/*
 * Main-thread startup task that enables Crashlytics collection, sets LiveSdk.forceAnchor to true,
 * then initialises LiveSdk with the Application.
 */
package com.talnero.live.launch.apptask;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.lenovo.anyshare.LiveSdk;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class InitLiveSdkTask extends MainThreadTask {

    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public void run() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        LiveSdk.forceAnchor = true;
        LiveSdk.init((Application) context);
    }
}
