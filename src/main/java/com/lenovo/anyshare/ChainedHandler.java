package com.lenovo.anyshare;

import androidx.annotation.NonNull;

/**
 * A handler in a chain of request handlers. A handler that does not handle the request passes it
 * on to the next one.
 */
public class ChainedHandler {
    public void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        callback.onNext();
    }
}
