package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

/**
 * Progress is reported both for the whole task and per Chunk, each as progress over total.
 */
public interface TaskListener {

    boolean canStart(Task2 task);

    boolean checkTarget(Task2 task, Chunk chunk, SFile target);

    void onProgress(Task2 task, long progress, long total);

    void onChunkProgress(Task2 task, Chunk chunk, long progress, long total);

    void onChunkDone(Task2 task, Chunk chunk, boolean success, Exception e);

}
