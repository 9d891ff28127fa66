package com.talnero.live.launch.apptask;

import com.lenovo.anyshare.TipPrefs;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

/**
 * Loads the tips settings file on a worker thread, so that the first read on the main thread does
 * not wait for the disk.
 */
public class PreloadSetting2Task extends AsyncTaskJob {
    @Override
    public void run() {
        TipPrefs.getPrefs();
    }
}
