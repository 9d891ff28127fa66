package com.lenovo.anyshare;

/**
 * Where an action that answers later sends its result: the page's callback name and the JSON text.
 */
public interface ResultCallback {
    void onResult(String callbackId, String result);
}
