package com.lenovo.anyshare;

/**
 * Whether the app has ongoing notifications to manage: some business switched one on or off
 * before (see NotificationSwitchStore). refresh reads that off the main thread.
 */
public class NotificationHelper {
    private static volatile boolean supported;

    public static void refresh() {
        supported = !NotificationSwitchStore.getInstance().getIds().isEmpty();
    }

    public static boolean isSupported() {
        return supported;
    }
}
