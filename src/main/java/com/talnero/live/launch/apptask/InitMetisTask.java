/*
 * Main-thread startup task that initialises MetisManager with a config built from the same
 * context.
 */
package com.talnero.live.launch.apptask;

import com.lenovo.anyshare.MetisConfig;
import com.lenovo.anyshare.MetisManager;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

public class InitMetisTask extends MainThreadTask {

    @Override
    public boolean onlyInMainProcess() {
        return false;
    }

    @Override
    public void run() {
        MetisManager.init(context, MetisConfig.create(context));
    }
}
