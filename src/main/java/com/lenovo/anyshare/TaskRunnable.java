/*
 * Runs a task's execute and then afterExecute on the calling thread unless its state is 4, then
 * posts notifyComplete to the main looper so completion is signalled on the main thread.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class TaskRunnable extends BaseTaskRunnable {

    public TaskRunnable(@NonNull final Task task) {
        super(task);
    }

    @Override
    protected void runTask() {
        // state 4: the task will not run
        if(task.getState() == 4){
            return;
        }

        task.execute();

        task.afterExecute();

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                task.notifyComplete();
            }
        });
    }


}
