/*
 * Opens the per-app notification settings where the platform has them and the app details page
 * before that, falling back to ActivityUtils when the start fails.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system screen where the app's notifications are allowed; the app's details screen
 * where that screen does not exist.
 */
public class NotificationSettingsLauncher {

    public static void open(Context context) {
        Intent intent;
        // From Android O on, the page takes the package as an extra; before that, app details are
        // picked by a "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(android.net.Uri.fromParts("package", context.getPackageName(), null));
        }
        try {
            // Starting from a non-Activity context needs NEW_TASK, or startActivity throws.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ActivityUtils.openAppSettings(context);
        }
    }
}
