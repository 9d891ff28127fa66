/*
 * Background startup task that runs TabInitializer.init only after InitLotusTask has finished, and
 * logs how long the call took in milliseconds.
 */
package com.talnero.live.launch.apptask;

import com.lenovo.anyshare.Finishable;
import com.lenovo.anyshare.TaskLogger;
import com.lenovo.anyshare.TabInitializer;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

import java.util.ArrayList;
import java.util.List;

public class InitCloudConfigTask extends AsyncTaskJob {

    /**
     * Volatile so the write made by whichever thread runs run() is visible to other threads.
     */
    private volatile static boolean initFailed = false;

    @Override
    public void run() {
        try {
            long start = System.currentTimeMillis();
            TabInitializer.init(context);
            long init = System.currentTimeMillis() - start;
            TaskLogger.warn(String.format("CloudConfigProxyInit %d", init));
        } catch (Throwable t) {
            TaskLogger.warn("InitCloudConfigTask failed");
            initFailed = true;
            t.printStackTrace();
        }
    }

    @Override
    public List<Class<? extends Finishable>> dependsOn() {
        List<Class<? extends Finishable>> tasks = new ArrayList<>(1);
        tasks.add(InitLotusTask.class);
        return tasks;
    }

    @Override
    public int priority() {
        return -5;
    }

    @Override
    public int threadPriority() {
        // Evaluates to -19.
        return 5 - 24;
    }
}
