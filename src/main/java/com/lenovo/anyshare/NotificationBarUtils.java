package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * The notification toolbar: offered when the cloud config turns it on, and on when its ongoing
 * notification ("toolbar") is switched on.
 */
public class NotificationBarUtils {

    public static boolean isToggleSupported() {
        return LiveConfig.getBoolean(ObjectStore.getContext(), "notification_toolbar_support", false);
    }

    public static boolean isToggleOn() {
        return NotificationSwitchStore.getInstance().isEnabled("toolbar");
    }
}
