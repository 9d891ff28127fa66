package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.ThreadUtils;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

/**
 * Loads the home screen's class on a worker thread, so that opening home after the splash does
 * not load it on the main thread.
 */
public class SubThread3Task extends AsyncTaskJob {
    @Override
    public void run() {
        ThreadUtils.preloadClass("com.talnero.live.main.LiveMain2Activity");
    }
}
