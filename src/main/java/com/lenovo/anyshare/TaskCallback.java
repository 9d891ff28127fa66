package com.lenovo.anyshare;

/**
 * Receives a FileTask; nothing is returned to the caller.
 */
public interface TaskCallback {

    void onTask(FileTask task);

}
