package com.lenovo.anyshare;

/**
 * A screen that registers a ConnectivityReceiver for the live broadcasts.
 */
public interface ConnectivityListener {
    void registerBroadCast();
}
