package com.lenovo.anyshare;

/**
 * Lazy singleton: the holder class creates the instance on first getInstance call.
 */
public class ImHostConfig extends BaseHostConfig {
    private ImHostConfig() {
        HOST_HTTPS_PRODUCT = "im.example:2021";

        HOST_HTTP_PRODUCT = "im.example:2021";

        HOST_ALPHA = "im.example:2021";

        HOST_WTEST = "im-test.example:2021";

        HOST_DEV = "im-dev.example:2021";
    }

    public static ImHostConfig getInstance() {
        return Holder.instance;
    }

    static final class Holder {
        private static final ImHostConfig instance = new ImHostConfig();
    }
}
