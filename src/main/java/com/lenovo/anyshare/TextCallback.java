/*
 * Single-method callback that delivers one string result to the caller.
 */
package com.lenovo.anyshare;

public interface TextCallback {
    void onResult(String result);
}
