package com.lenovo.anyshare;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on background threads and hands results back to the main thread.
 * <p>
 * A {@link TaskCallback} has an optional background part, {@link TaskCallback#execute()}, and a
 * {@link TaskCallback#callback(Exception)} that always runs on the main thread afterwards with the
 * exception execute threw, or null. A cancelled task gets no callback.
 */
public class AsyncTaskRunner {

    private static final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            return new Thread(runnable, "AsyncTaskRunner_" + count.getAndIncrement());
        }
    });

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract static class TaskCallback {

        private volatile boolean cancelled;

        /** The background part; none unless overridden. */
        public void execute() throws Exception {
        }

        /** Runs on the main thread after execute, with what it threw or null. */
        public abstract void callback(Exception e);

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    /** A task whose execute part does the work in the background. */
    public abstract static class AsyncTaskCallback extends TaskCallback {

        @Override
        public abstract void execute() throws Exception;
    }

    /** A background runnable whose threads carry its name while it runs. */
    public abstract static class NamedAsyncTask implements Runnable {

        private final String name;

        public NamedAsyncTask(String name) {
            this.name = name;
        }

        public abstract void execute();

        @Override
        public void run() {
            Thread thread = Thread.currentThread();
            String oldName = thread.getName();
            thread.setName(oldName + "-" + name);
            try {
                execute();
            } finally {
                thread.setName(oldName);
            }
        }
    }

    /** Runs the runnable on a background thread. */
    public static void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static void execute(TaskCallback task) {
        schedule(task, 0, 0);
    }

    public static <P> void execute(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(executor, params);
    }

    /** Runs the runnable on a background thread after delay ms. */
    public static void schedule(final Runnable runnable, long delay) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                executor.execute(runnable);
            }
        }, delay);
    }

    public static void schedule(TaskCallback task, long delay) {
        schedule(task, delay, 0);
    }

    /**
     * Starts the background part after executeDelay ms and, once it is done, the callback
     * callbackDelay ms later on the main thread.
     */
    public static void schedule(final TaskCallback task, long executeDelay, final long callbackDelay) {
        Runnable work = new Runnable() {
            @Override
            public void run() {
                if (task.isCancelled()) {
                    return;
                }
                Exception error = null;
                try {
                    task.execute();
                } catch (Exception e) {
                    error = e;
                }
                final Exception result = error;
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!task.isCancelled()) {
                            task.callback(result);
                        }
                    }
                }, callbackDelay);
            }
        };
        if (executeDelay > 0) {
            schedule(work, executeDelay);
        } else {
            executor.execute(work);
        }
    }
}
