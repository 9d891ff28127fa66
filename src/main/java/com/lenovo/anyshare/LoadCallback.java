/*
 * Callback a loader uses to report failure, with a code and message, or completion.
 */
package com.lenovo.anyshare;

public interface LoadCallback {
    void onFailed(int errCode, String msg);

    void onComplete();
}
