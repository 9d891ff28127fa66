/*
 * Callbacks around a file task: a start gate, a per-chunk target check, whole-task and per-chunk
 * progress, and chunk completion.
 */
package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;

public interface TaskListener {

    boolean canStart(FileTask task);

    boolean checkTarget(FileTask task, Chunk chunk, SFile target);

    void onProgress(FileTask task, long progress, long total);

    void onChunkProgress(FileTask task, Chunk chunk, long progress, long total);

    void onChunkDone(FileTask task, Chunk chunk, boolean success, Exception e);

}
