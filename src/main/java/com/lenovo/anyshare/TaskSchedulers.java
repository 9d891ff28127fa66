package com.lenovo.anyshare;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads the start-up tasks run on: the main handler, one worker handler, the default
 * primary and secondary pools and a general pool. logLevel is the android.util.Log priority the
 * task logs start at.
 */
public class TaskSchedulers {

    public static volatile int logLevel = Log.INFO;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static Handler workHandler;

    private static ExecutorService primaryExecutor;
    private static ExecutorService secondaryExecutor;
    private static ExecutorService poolExecutor;

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("task_work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }

    /** As many threads as processors. */
    public static synchronized ExecutorService getDefaultPrimaryExecutor() {
        if (primaryExecutor == null) {
            primaryExecutor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(),
                    ThreadUtils.namedThreadFactory("task_primary"));
        }
        return primaryExecutor;
    }

    /** One thread, for work that runs in order. */
    public static synchronized ExecutorService getDefaultSecondaryExecutor() {
        if (secondaryExecutor == null) {
            secondaryExecutor = Executors.newSingleThreadExecutor(ThreadUtils.namedThreadFactory("task_secondary"));
        }
        return secondaryExecutor;
    }

    public static synchronized ExecutorService getPoolExecutor() {
        if (poolExecutor == null) {
            poolExecutor = Executors.newCachedThreadPool(ThreadUtils.namedThreadFactory("task_pool"));
        }
        return poolExecutor;
    }
}
