/*
 * Returns the SDK app id for the current build type. The build type is read from the
 * "override_build_type" preference, which defaults to "release", and the switch maps it to an app
 * id.
 */
package com.talnero.full_live;

import com.lenovo.anyshare.PrefsStore;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;

public class SDKConfig {

    public static int getSDKAPPID() {
        int appid;
        String testurl = new PrefsStore(ObjectStore.getContext())
                .getString("override_build_type", "release");
        BuildType fromString = BuildType.fromString(testurl);
        // A stored string that BuildType cannot parse falls back to the release type, so the
        // switch never receives null.
        if (null == fromString) {
            fromString = BuildType.fromString("release");
        }
        switch (fromString) {
            case DEBUG:
            case DEV:
                appid = 0;
                break;
            case WTEST:
                appid = 0;
                break;
            case ALPHA:
                appid = 0;
                break;
            default:
                appid = 0;
                break;

        }
        return appid;
    }

}
