package com.lenovo.anyshare;

/**
 * The server environment handed to the live SDK at start-up. This app takes its hosts from its
 * host configs, and the start-up hands empty values, so there is nothing to set here.
 */
public class LiveEnvironment {
    public static void init(String apiHost, String imHost, String webHost) {
    }
}
