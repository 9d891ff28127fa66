package com.lenovo.anyshare;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the SLC link's background work (the token request) one task at a time.
 */
public class SlcTaskExecutor {

    /**
     * Told when a task ends with an exception it did not handle itself.
     */
    public interface FailureHandler {
        void onTaskFailed(Throwable t);
    }

    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SlcTaskExecutor");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static void execute(final Runnable task, final FailureHandler handler) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Throwable t) {
                    Logger.warn("SlcTaskExecutor", "task failed", t);
                    if (handler != null) {
                        handler.onTaskFailed(t);
                    }
                }
            }
        });
    }
}
