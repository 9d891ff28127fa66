package com.lenovo.anyshare;

import androidx.annotation.NonNull;

/**
 * Runs one Task as a Runnable; runTask() says how.
 */
public abstract class BaseTaskRunnable implements Runnable {

    protected final Task task;

    public BaseTaskRunnable(@NonNull Task task) {
        this.task = task;
    }

    @Override
    public final void run() {
        runTask();
    }

    protected abstract void runTask();
}
