package com.lenovo.anyshare;

/**
 * The ongoing notification module, registered at "/notify/service/ongoing"; its switches are NotificationSwitchStore.
 */
public interface OngoingNotifyService {
}
