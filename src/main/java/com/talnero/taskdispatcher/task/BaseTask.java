package com.talnero.taskdispatcher.task;

import android.content.Context;
import android.os.Process;

import com.lenovo.anyshare.Finishable;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One start-up job queued on a TaskChain. The chain sets {@link #context} (the Application) before
 * the job runs, waits for the jobs named by {@link #dependsOn()} and calls {@link #finish()} when
 * {@link #run()} returns, so that the jobs depending on this one may go.
 */
public abstract class BaseTask implements Finishable {

    protected Context context;

    private final CountDownLatch done = new CountDownLatch(1);

    public abstract void run();

    /**
     * Whether the job runs on the thread that starts the chain (the main thread) or on a worker.
     */
    public abstract boolean runOnMainThread();

    /**
     * The task classes that must have finished before this one runs; they override queue order.
     */
    public List<Class<? extends Finishable>> dependsOn() {
        return null;
    }

    /**
     * A higher value goes first, unless dependencies say otherwise.
     */
    public int priority() {
        return 0;
    }

    /**
     * The android.os.Process priority of the thread while the job runs.
     */
    public int threadPriority() {
        return runOnMainThread() ? Process.THREAD_PRIORITY_DEFAULT : Process.THREAD_PRIORITY_BACKGROUND;
    }

    public boolean onlyInMainProcess() {
        return true;
    }

    /**
     * Whether TaskChain.start() waits for this job before it returns.
     */
    public boolean needWait() {
        return false;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void finish() {
        done.countDown();
    }

    public boolean isFinished() {
        return done.getCount() == 0;
    }

    public void await() throws InterruptedException {
        done.await();
    }
}
