/*
 * Supplies the host configuration that the anchor requests connect to, as a singleton whose
 * constructor fills the base class's per-environment host fields.
 */
package com.talnero.full_live.remote;

import com.lenovo.anyshare.BaseHostConfig;

public class LiveAnchorApiHost extends BaseHostConfig {
    private LiveAnchorApiHost() {
        HOST_HTTPS_PRODUCT = "https://anchor.live.example";
        HOST_HTTP_PRODUCT = "http://anchor.live.example";
        HOST_ALPHA = "http://anchor.live.example";
        HOST_WTEST = "http://anchor-test.live.example";
        HOST_DEV = "http://anchor-dev.live.example";
    }

    /**
     * Holder idiom: INSTANCE is created on the first get call, and Java class initialization
     * creates it only once, even under concurrent calls.
     */
    static final class InstanceHolder {
        private static final LiveAnchorApiHost INSTANCE = new LiveAnchorApiHost();

        private InstanceHolder() {}
    }

    public static LiveAnchorApiHost get() {
        return InstanceHolder.INSTANCE;
    }
}
