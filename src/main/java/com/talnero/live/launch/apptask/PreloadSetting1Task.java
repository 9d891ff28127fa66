package com.talnero.live.launch.apptask;

import com.lenovo.anyshare.DefaultPrefs;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

/**
 * Loads the default settings file on a worker thread, so that the first read on the main thread
 * does not wait for the disk.
 */
public class PreloadSetting1Task extends AsyncTaskJob {
    @Override
    public void run() {
        DefaultPrefs.contains("override_build_type");
    }
}
