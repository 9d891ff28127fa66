/*
 * Callback that takes no arguments and returns nothing.
 */
package com.lenovo.anyshare;

public interface VoidCallback {
    void invoke();
}
