/*
 * Links pages' notification requests to NotificationSwitchStore. Turning a business id on and
 * reading its state go through the store. Before the page screen closes, the system notification
 * permission is checked.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

import com.star.live.R;

/**
 * Ongoing notifications that pages switch on, kept by NotificationSwitchStore.
 */
public class HybridNotifyService implements HostCallbacks.NotifyService {

    @Override
    public void openOrAddItem(String bizId) {
        NotificationSwitchStore.getInstance().setEnabled(bizId, true);
    }

    @Override
    public int queryItemSwitch(String bizId) {
        // The page gets an int: 1 when the store has the id enabled, 0 otherwise.
        return NotificationSwitchStore.getInstance().isEnabled(bizId) ? 1 : 0;
    }

    /**
     * With notifications blocked, offers the system settings; the host page ends either way.
     */
    @Override
    public void checkAndShowNotificationDialog(final Activity activity) {
        // Notifications are already allowed, so there is nothing to ask and the screen closes at
        // once.
        if (ActivityUtils.isNotificationEnabled(activity)) {
            activity.finish();
            return;
        }
        ConfirmDialogHelper.createBuilder()
                .setMessage(activity.getString(R.string.setting_notification_toolbar_permission_message))
                .setOkButton(activity.getString(R.string.setting_notification_toolbar_permission_enable))
                .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                    @Override
                    public void onOK() {
                        // The settings open first and then the screen closes; the cancel listener
                        // below also finishes the activity, so either button closes the screen.
                        NotificationSettingsLauncher.open(activity);
                        activity.finish();
                    }
                })
                .setOnCancelListener(new ConfirmDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        activity.finish();
                    }
                })
                .show((Context) activity, "ongoing_notify_permission");
    }
}
