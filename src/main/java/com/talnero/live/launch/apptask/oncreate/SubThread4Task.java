package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.ResourceLoader;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

/**
 * Loads resources through ResourceLoader as an asynchronous startup job.
 */
public class SubThread4Task extends AsyncTaskJob{
    @Override
    public void run() {
        ResourceLoader.load(context);
    }
}
