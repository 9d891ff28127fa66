package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * Whether push clicks are recorded and reported: on until the cloud config turns it off.
 */
public class PushSwitch {
    public static boolean isEnabled() {
        return LiveConfig.getBoolean(ObjectStore.getContext(), "push_click_report", true);
    }
}
