/*
 * Lazily creates one shared provider with double-checked locking and hands out one of two fixed
 * HTTP configs by version.
 */
package com.lenovo.anyshare;

public class RequestConfigProvider {
    private static volatile RequestConfigProvider instance;

    private HttpConfig defaultConfig = new HttpConfigImpl(2, 15 * 1000, 15 * 1000);

    private HttpConfig altConfig = new HttpConfigImpl(3, 15 * 1000, 15 * 1000);

    private RequestConfigProvider() {
    }

    public static RequestConfigProvider getInstance() {
        if (instance == null) {
            synchronized (RequestConfigProvider.class) {
                if (instance == null) {
                    instance = new RequestConfigProvider();
                }
            }
        }
        return instance;
    }

    public HttpConfig getConfig(int version) {
        // Version 2 gets the config whose first argument is 3; any other version, including
        // unknown ones, gets the default with 2.
        if (version == 2) {
            return altConfig;
        }
        return defaultConfig;
    }

}
