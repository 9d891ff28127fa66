/*
 * Process-wide singleton that fills the inherited host fields with one base address per
 * environment: HTTPS and HTTP product, alpha, test and dev.
 */
package com.lenovo.anyshare;

public class HostConfig extends BaseHostConfig {

    static final class Holder {
        /**
         * The JVM initializes Holder on the first getInstance call, so the instance is built
         * lazily and exactly once.
         */
        private static final HostConfig INSTANCE = new HostConfig();
    }

    public static HostConfig getInstance() {
        return Holder.INSTANCE;
    }

    private HostConfig() {
        HOST_HTTPS_PRODUCT = "https://api.example";
        HOST_HTTP_PRODUCT = "http://api.example";
        HOST_ALPHA = "http://api.example";
        HOST_WTEST = "http://api-test.example";
        HOST_DEV = "http://api-dev.example";
    }
}
