/*
 * Store of preload tasks keyed by task id. Each task exposes its status, total size, a setter for
 * skipped bytes and a cancelled flag.
 */
package com.lenovo.anyshare;

import com.talnero.siplayer.preload.PreloadStatus;

public interface PreloadCache {

    PreloadTask getTask(String taskId);

    void putTask(String taskId, PreloadTask task);

    interface PreloadTask {

        PreloadStatus getStatus();

        long getTotalSize();

        void setSkipped(long size);

        boolean isCancelled();

    }

}
