package com.talnero.taskdispatcher.task.impl;

import com.talnero.taskdispatcher.task.BaseTask;

/**
 * A start-up job run on the thread that starts the chain, in chain order.
 */
public abstract class MainThreadTask extends BaseTask {
    @Override
    public boolean runOnMainThread() {
        return true;
    }
}
