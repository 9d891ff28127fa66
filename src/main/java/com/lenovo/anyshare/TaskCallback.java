package com.lenovo.anyshare;

/**
 * Receives a Task2; nothing is returned to the caller.
 */
public interface TaskCallback {

    void onTask(Task2 task);

}
