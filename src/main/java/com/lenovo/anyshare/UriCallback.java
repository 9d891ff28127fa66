package com.lenovo.anyshare;

/**
 * How a handler of a chain ends a request: onNext passes it on, onComplete ends it with a result
 * code.
 */
public interface UriCallback {
    void onNext();

    void onComplete(int resultCode);
}
