/*
 * Background startup job that starts the manager and selects the tab with the app_start source,
 * loads last known locations, then reads the application class loader.
 */
package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.MetisManager;
import com.lenovo.anyshare.TabInitializer;
import com.talnero.live.launch.LocationHelper;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

public class SubThread2Task extends AsyncTaskJob {

    @Override
    public void run() {
        MetisManager.start(context, "app_start");
        TabInitializer.selectTab(context, "app_start");
        LocationHelper.initLastKnownLocations(context);
        context.getApplicationContext().getClassLoader();
    }
}
