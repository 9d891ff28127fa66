package com.talnero.live.launch.apptask.oncreate;

import com.lenovo.anyshare.FontSettings;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

/**
 * Loads the configured font (FontSettings) as an asynchronous startup job.
 */
public class SubThread4Task extends AsyncTaskJob{
    @Override
    public void run() {
        FontSettings.applyFont(context);
    }
}
