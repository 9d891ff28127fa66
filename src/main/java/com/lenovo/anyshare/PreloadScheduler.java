/*
 * Feeds DownloadWorkers to a fixed-size thread pool whose queue orders tasks by priority. A
 * separate list counts the waiting workers and cancels the oldest once there are more than
 * buffCount. Callers take workers off that list with removeTask.
 */
package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs preloads on a few threads, the highest priority first. At most buffCount preloads wait;
 * when more come, the oldest waiting one is cancelled.
 */
public class PreloadScheduler {
    private final ExecutorService executor;
    private final int buffCount;
    private final List<DownloadWorker> waiting = new ArrayList<>();

    public PreloadScheduler() {
        this(2, 10);
    }

    public PreloadScheduler(int threadNum, int buffCount) {
        // Zero or negative sizes become 1.
        int threads = Math.max(1, threadNum);
        this.buffCount = Math.max(1, buffCount);
        executor = new ThreadPoolExecutor(threads, threads, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<Runnable>(11, (a, b) -> priorityOf(a) - priorityOf(b)));
    }

    private static int priorityOf(Runnable task) {
        // A lower ordinal runs first, while other tasks and a null priority sort last; because
        // ordinals are never negative, the subtraction cannot overflow.
        return task instanceof DownloadWorker && ((DownloadWorker) task).getPriority() != null
                ? ((DownloadWorker) task).getPriority().ordinal() : Integer.MAX_VALUE;
    }

    public void addTask(DownloadWorker worker) {
        DownloadWorker dropped = null;
        synchronized (waiting) {
            waiting.add(worker);
            if (waiting.size() > buffCount) {
                // With buffCount 10, the eleventh add drops index 0, the earliest still listed,
                // and cancels it outside the lock.
                dropped = waiting.remove(0);
            }
        }
        if (dropped != null) {
            dropped.cancel();
        }
        executor.execute(worker);
    }

    public void removeTask(DownloadWorker worker) {
        synchronized (waiting) {
            waiting.remove(worker);
        }
    }
}
