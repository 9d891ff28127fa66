/*
 * Main-thread startup step. In the main process it records the launch time, then runs helper setup
 * with true and the Application init; any other process gets only the setup call with false.
 * needWait returns false.
 */
package com.talnero.live.launch.apptask.oncreate;

import android.app.Application;
import android.os.SystemClock;

import com.lenovo.anyshare.AppStartHelper;
import com.lenovo.anyshare.MetisConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class CommonMainTask extends MainThreadTask {
    @Override
    public void run() {
        if (MetisConfig.isMainProcess(context)) {

            // elapsedRealtime keeps counting through deep sleep and does not change when the wall
            // clock is changed.
            ObjectStore.setLaunchTime(SystemClock.elapsedRealtime());

            AppStartHelper.setup(context,true);
            AppStartHelper.init((Application) context);
        } else {
            AppStartHelper.setup(context,false);
        }
    }
    @Override
    public boolean needWait() {
        return false;
    }
    @Override
    public int threadPriority() {
        return -19;
    }


}
