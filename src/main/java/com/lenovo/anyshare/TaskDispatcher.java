/*
 * Routes Task objects to the main thread, a work handler or executor pools, wrapping each in a
 * TaskRunnable. pickHandler chooses the main or work handler from isRunOnMainThread. postAtFront
 * waits for that looper to go idle before running the task. runAsync and runOnPool submit the task
 * to executors and pass the Future to the task's listener when one is set.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.Future;

public class TaskDispatcher {

    public static void post(@NonNull final Task task) {
        TaskSchedulers.getWorkHandler().post(new TaskRunnable(task));
    }

    /**
     * Runs each subtask in list order through runNow on the main thread, inline when already there
     * and otherwise queued on the main handler. A null or empty list does nothing.
     */
    public static void postAll(@NonNull final List<Task> subTasks){
        if(subTasks==null || subTasks.isEmpty()){
            return;
        }
        for(Task task : subTasks){
            runNow(task);
        }
    }

    public static void runNow(@NonNull final Task task){
        if (Looper.getMainLooper() == Looper.myLooper()) {
            new TaskRunnable(task).run();
        } else {
            TaskSchedulers.getMainHandler().post(new TaskRunnable(task));
        }
    }

    public static void postAtFront(@NonNull final Task task) {
        // The front-of-queue message only registers an idle handler, so the task runs once that
        // looper's queue goes idle, not right away.
        pickHandler(task).postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                runWhenIdle(task);
            }
        });
    }

    public static void postDelayed(@NonNull final Task task, long delay) {
        pickHandler(task).postDelayed(new TaskRunnable(task), delay);
    }

    private static void runWhenIdle(@NonNull final Task task) {
        // Returning false removes the handler after one call, so the task runs once. Tasks that do
        // not run on the main thread are submitted from here through runAsync.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                if (task.isRunOnMainThread()) {
                    new TaskRunnable(task).run();
                } else {
                    runAsync(task);
                }
                return false;
            }
        });
    }

    public static void runAsync(@NonNull final Task task) {
        Future future;

        // Executor type 1 selects the secondary executor, and any other value uses the primary
        // one.
        if (task.getExecutorType() == 1) {
            future = TaskManager.getConfig().getSecondaryExecutor().submit(new TaskRunnable(task));
        } else {
            future = TaskManager.getConfig().getPrimaryExecutor().submit(new TaskRunnable(task));
        }

        if (task.getFutureListener() != null) {
            task.getFutureListener().onSubmitted(task, future);
        }
    }

    public static void runOnPool(@NonNull final Task task) {
        Future future = TaskSchedulers.getPoolExecutor().submit(new TaskRunnable(task));

        if (task.getFutureListener() != null) {
            task.getFutureListener().onSubmitted(task, future);
        }
    }


    private static Handler pickHandler(@NonNull Task task) {
        if (task.isRunOnMainThread()) {
            return TaskSchedulers.getMainHandler();
        }

        return TaskSchedulers.getWorkHandler();
    }
}
