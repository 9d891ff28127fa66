package com.lenovo.anyshare;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.talnero.taskdispatcher.task.BaseTask;
import com.talnero.taskdispatcher.task.impl.MainThreadTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the start-up tasks. getInstance() gives a new chain; tasks are queued with addTask and run
 * by start(): a task runs after the tasks it depends on (dependsOn); apart from that higher
 * priority goes first, and equal priorities keep queue order. Main-thread
 * tasks run on the calling thread before start() returns; the others run on worker threads, and
 * start() waits for those whose needWait() is true unless it is called with false.
 */
public class TaskChain {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();

    private static Context context;

    private final List<BaseTask> tasks = new ArrayList<>();

    /**
     * Called by the Application before the first chain starts; every task gets it as its context.
     */
    public static void init(Application application) {
        context = application;
    }

    public static TaskChain getInstance() {
        return new TaskChain();
    }

    public TaskChain addTask(BaseTask task) {
        tasks.add(task);
        return this;
    }

    /**
     * Queues a job as a main-thread task.
     */
    public TaskChain addTask(final Runnable job) {
        return addTask(new MainThreadTask() {
            @Override
            public void run() {
                job.run();
            }
        });
    }

    public void start() {
        start(true);
    }

    public void start(boolean waitForAsync) {
        List<BaseTask> ordered = sort(tasks);
        boolean mainProcess = MetisConfig.isMainProcess(context);
        List<BaseTask> waited = new ArrayList<>();
        for (final BaseTask task : ordered) {
            task.setContext(context);
            if (task.onlyInMainProcess() && !mainProcess) {
                task.finish();
            } else if (task.runOnMainThread()) {
                execute(task, ordered);
            } else {
                if (task.needWait()) {
                    waited.add(task);
                }
                WORKERS.execute(new Runnable() {
                    @Override
                    public void run() {
                        execute(task, ordered);
                    }
                });
            }
        }
        if (waitForAsync) {
            for (BaseTask task : waited) {
                awaitTask(task);
            }
        }
    }

    /**
     * Orders the tasks by priority (stable, so equal priorities keep queue order), then sorts them
     * topologically so that each comes after the tasks it depends on. A dependency cycle throws
     * IllegalStateException.
     */
    static List<BaseTask> sort(List<BaseTask> queued) {
        List<BaseTask> byPriority = new ArrayList<>(queued);
        Collections.sort(byPriority, new Comparator<BaseTask>() {
            @Override
            public int compare(BaseTask a, BaseTask b) {
                return Integer.compare(b.priority(), a.priority());
            }
        });
        TopologicalSorter sorter = new TopologicalSorter(byPriority.size());
        for (int i = 0; i < byPriority.size(); i++) {
            for (int j : dependencies(byPriority.get(i), byPriority)) {
                sorter.addEdge(j, i);
            }
        }
        List<BaseTask> ordered = new ArrayList<>();
        for (int index : sorter.sort()) {
            ordered.add(byPriority.get(index));
        }
        return ordered;
    }

    /**
     * Indexes of the tasks in the list that the task depends on; a class not queued in this chain
     * is not waited for.
     */
    private static List<Integer> dependencies(BaseTask task, List<BaseTask> all) {
        List<Integer> result = new ArrayList<>();
        List<Class<? extends Finishable>> classes = task.dependsOn();
        if (classes == null) {
            return result;
        }
        for (int j = 0; j < all.size(); j++) {
            if (classes.contains(all.get(j).getClass())) {
                result.add(j);
            }
        }
        return result;
    }

    private static void execute(BaseTask task, List<BaseTask> ordered) {
        try {
            for (int j : dependencies(task, ordered)) {
                awaitTask(ordered.get(j));
            }
            int tid = Process.myTid();
            int threadPriority = Process.getThreadPriority(tid);
            Process.setThreadPriority(task.threadPriority());
            try {
                task.run();
            } finally {
                Process.setThreadPriority(threadPriority);
            }
        } finally {
            task.finish();
        }
    }

    private static void awaitTask(BaseTask task) {
        try {
            task.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
