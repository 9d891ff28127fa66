package com.lenovo.anyshare;

/**
 * The start step of the live SDK. This app starts its live parts from its own start-up chains, so
 * it has nothing left to do here.
 */
public class LiveStartup {

    public static final LiveStartup INSTANCE = new LiveStartup();

    public void start() {
    }
}
