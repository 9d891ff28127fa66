/*
 * Runnable message task with hooks for finishing and for each message added or removed.
 */
package com.lenovo.anyshare;

public interface MsgTask<M extends LiveMessage> extends Runnable {

    void onFinish();

    void onAdd(M message);
    void onRemove(M message);
}
