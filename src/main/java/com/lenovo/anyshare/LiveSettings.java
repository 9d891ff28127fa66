package com.lenovo.anyshare;

/**
 * The settings step of the live SDK's start-up. The live settings open on first use, so it has
 * nothing to do here.
 */
public class LiveSettings {
    public static void init() {
    }
}
