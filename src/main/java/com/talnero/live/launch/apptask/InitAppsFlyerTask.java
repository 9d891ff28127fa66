/*
 * Main-thread startup task that initialises AppsFlyerHelper with a new AppKeyConfig; the task's
 * context must be the Application for the cast.
 */
package com.talnero.live.launch.apptask;

import android.app.Application;

import com.lenovo.anyshare.AppKeyConfig;
import com.lenovo.anyshare.AppsFlyerHelper;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class InitAppsFlyerTask extends MainThreadTask {
    @Override
    public void run() {
        AppsFlyerHelper.init((Application) context, new AppKeyConfig());
    }

}
