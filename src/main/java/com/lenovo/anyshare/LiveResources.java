package com.lenovo.anyshare;

/**
 * The resource step of the live SDK's start-up. This app's live resources are built in, so there
 * is nothing to load here.
 */
public class LiveResources {
    public static void init() {
    }
}
