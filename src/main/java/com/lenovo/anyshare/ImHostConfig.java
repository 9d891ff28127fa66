package com.lenovo.anyshare;

import android.text.TextUtils;

/**
 * Lazy singleton: the holder class creates the instance on first getInstance call. The system
 * property {@link #IM_HOST_OVERRIDE_PROPERTY} (for example "ws://127.0.0.1:8081") points the room
 * channel at one server instead, such as the stand-in room-channel server on this machine.
 */
public class ImHostConfig extends BaseHostConfig {

    public static final String IM_HOST_OVERRIDE_PROPERTY = "live.im.host.override";

    private ImHostConfig() {
        HOST_HTTPS_PRODUCT = "im.example:2021";

        HOST_HTTP_PRODUCT = "im.example:2021";

        HOST_ALPHA = "im.example:2021";

        HOST_WTEST = "im-test.example:2021";

        HOST_DEV = "im-dev.example:2021";
    }

    @Override
    public String getHost(boolean https) {
        String override = System.getProperty(IM_HOST_OVERRIDE_PROPERTY);
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        return super.getHost(https);
    }

    public static ImHostConfig getInstance() {
        return Holder.instance;
    }

    static final class Holder {
        private static final ImHostConfig instance = new ImHostConfig();
    }
}
