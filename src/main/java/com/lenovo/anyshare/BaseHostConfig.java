package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.core.utils.BuildType;

/**
 * A server's address in each environment. Subclasses fill the five hosts in their constructors;
 * getHost picks one by the environment chosen under "override_build_type". The system property
 * {@link #HOST_OVERRIDE_PROPERTY} (for example "http://127.0.0.1:8080") points every host at one
 * server instead, such as the stand-in API server on this machine.
 */
public class BaseHostConfig {

    public static final String HOST_OVERRIDE_PROPERTY = "live.host.override";

    public static final String H5_HOST = "https://h5.live.example/";

    protected String HOST_HTTPS_PRODUCT;
    protected String HOST_HTTP_PRODUCT;
    protected String HOST_ALPHA;
    protected String HOST_WTEST;
    protected String HOST_DEV;

    public String getHost(boolean https) {
        String override = System.getProperty(HOST_OVERRIDE_PROPERTY);
        if (!TextUtils.isEmpty(override)) {
            return override;
        }
        BuildType type = BuildType.fromString(DefaultPrefs.getString("override_build_type", "release"));
        if (type == null) {
            type = BuildType.RELEASE;
        }
        switch (type) {
            case ALPHA:
                return HOST_ALPHA;
            case WTEST:
                return HOST_WTEST;
            case DEV:
            case DEBUG:
                return HOST_DEV;
            default:
                return https ? HOST_HTTPS_PRODUCT : HOST_HTTP_PRODUCT;
        }
    }
}
