package com.talnero.taskdispatcher.task.impl;

/**
 * A start-up job run on a worker thread that TaskChain.start() waits for before it returns.
 */
public abstract class AsyncWaitTask extends AsyncTaskJob {
    @Override
    public boolean needWait() {
        return true;
    }
}
