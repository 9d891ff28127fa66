package com.lenovo.anyshare;

import java.util.concurrent.Future;

/**
 * A job TaskDispatcher runs: execute() and then afterExecute() on the thread it picks (the main
 * thread when isRunOnMainThread(), else a pool chosen by getExecutorType(): 1 the secondary one,
 * others the primary one), then notifyComplete() on the main thread. A task in state 4 is not
 * run.
 */
public interface Task {

    /**
     * Told of the Future of a task handed to an executor.
     */
    interface FutureListener {
        void onSubmitted(Task task, Future future);
    }

    int getState();

    void execute();

    void afterExecute();

    void notifyComplete();

    boolean isRunOnMainThread();

    int getExecutorType();

    /**
     * May be null, except for tasks run with TaskDispatcher.runOnPool.
     */
    FutureListener getFutureListener();
}
