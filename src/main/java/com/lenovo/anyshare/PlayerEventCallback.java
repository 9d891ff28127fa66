/*
 * Callback contract a player uses to report state codes, progress, errors, exceptions, full-screen
 * changes and lifecycle events to one listener. onError and onFirstFrame are marked for the main
 * thread.
 */
package com.lenovo.anyshare;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

public interface PlayerEventCallback {

    void onStateChanged(@NonNull int state);

    @MainThread
    void onError(int errorCode, String errorMessage);

    void onProgress(long position, long duration);

    void onException(Exception exception);

    void onFullScreenChanged(boolean full);

    void onStart();

    void onStop();

    void onPrepared();

    void onCompletion();

    @MainThread
    void onFirstFrame();
}
