/*
 * Gives the user-side live API one shared host configuration, setting the base config's host for
 * each server environment in its private constructor.
 */
package com.lenovo.anyshare;

/**
 * Host of the user-side live API (streams, gifts, wallets, profiles, follows).
 */
public class UserHostProvider extends BaseHostConfig {

    /**
     * Class loading builds INSTANCE only on the first getHost call.
     */
    static final class Holder {
        private static final UserHostProvider INSTANCE = new UserHostProvider();
    }

    public static UserHostProvider getHost() {
        return Holder.INSTANCE;
    }

    private UserHostProvider() {
        HOST_HTTPS_PRODUCT = "https://user.live.example";
        HOST_HTTP_PRODUCT = "http://user.live.example";
        HOST_ALPHA = "http://user.live.example";
        HOST_WTEST = "http://user-test.live.example";
        HOST_DEV = "http://user-dev.live.example";
    }
}
