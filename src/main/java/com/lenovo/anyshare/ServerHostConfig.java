/*
 * Supplies one shared instance whose constructor fills the inherited host fields, one per
 * environment, for the feedback API.
 */
package com.lenovo.anyshare;

/**
 * Host of the feedback API.
 */
public class ServerHostConfig extends BaseHostConfig {

    /**
     * Holder is loaded, and its instance built, only on the first getFeedbackHost call.
     */
    static final class Holder {
        private static final ServerHostConfig FEEDBACK = new ServerHostConfig();
    }

    public static ServerHostConfig getFeedbackHost() {
        return Holder.FEEDBACK;
    }

    private ServerHostConfig() {
        HOST_HTTPS_PRODUCT = "https://feedback.example";
        HOST_HTTP_PRODUCT = "http://feedback.example";
        HOST_ALPHA = "http://feedback.example";
        HOST_WTEST = "http://feedback-test.example";
        HOST_DEV = "http://feedback-dev.example";
    }
}
