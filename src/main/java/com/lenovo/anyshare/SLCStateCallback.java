package com.lenovo.anyshare;

/**
 * Told when the SLC long link changes state: 1 connected, 2 connecting, 0 disconnected.
 */
public interface SLCStateCallback {
    void onSlcStateCallBack(int state);
}
