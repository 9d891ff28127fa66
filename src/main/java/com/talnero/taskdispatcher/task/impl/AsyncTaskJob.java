package com.talnero.taskdispatcher.task.impl;

import com.talnero.taskdispatcher.task.BaseTask;

/**
 * A start-up job run on a worker thread; the chain does not wait for it.
 */
public abstract class AsyncTaskJob extends BaseTask {
    @Override
    public boolean runOnMainThread() {
        return false;
    }
}
