/*
 * Builds a new parameter map with one live_id entry chosen by LiveSdk.appId. An app ID outside the
 * five cases leaves the map empty.
 */
package com.lenovo.anyshare;

import java.util.HashMap;
import java.util.Map;

public class LiveIdProvider {
    public static Map<String, Object> getLiveIdParams() {
        Map<String, Object> result = new HashMap<>();
        // Switching on the enum throws NullPointerException if LiveSdk.appId is null.
        switch (LiveSdk.appId) {
            case SHAREIT: {
                result.put("live_id", "shareit");
                break;
            }
            case FUNU: {
                result.put("live_id", "funu");
                break;
            }
            case LIKEIT: {
                result.put("live_id", "likeit");
                break;
            }
            case WATCHIT: {
                result.put("live_id", "watchit");
                break;
            }
            case ANCHOR: {
                result.put("live_id", "startlive");
            }
        }
        return result;
    }
}
