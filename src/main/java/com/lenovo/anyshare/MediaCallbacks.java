/*
 * Groups three single-method callback types: a string result, a content-type result and a
 * completion signal.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ContentType;

public interface MediaCallbacks {
    interface StringCallback {
        void onResult(String message);
    }

    interface ContentTypeCallback {
        void onResult(ContentType ct);
    }

    interface CompletionCallback {
        void onComplete();
    }
}
