package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * How personal notifications look: the layout style and whether they
 * resist "clear all".
 */
public class NotifyStyleConfig {

    public static int getNotifyStyle() {
        return LiveConfig.getInt(ObjectStore.getContext(), "notify_person_style", 0);
    }

    public static boolean getNoClear() {
        return LiveConfig.getBoolean(ObjectStore.getContext(), "notify_person_no_clear", false);
    }
}
