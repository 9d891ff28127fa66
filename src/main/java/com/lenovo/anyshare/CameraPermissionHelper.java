/*
 * Shows a dialog that sends the user to the app's settings screen when camera access is needed and
 * the platform reports that no rationale should be shown. When a rationale is due, it shows
 * nothing and leaves the request to the caller.
 */
package com.lenovo.anyshare;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.star.live.R;

public class CameraPermissionHelper {

    public static void requestCameraPermission(FragmentActivity activity) {
        if (activity == null) {
            return;
        }
        // A true result means the user declined before without blocking further prompts, so the
        // caller can still ask normally and no settings dialog appears.
        if (shouldShowPermissionRationale(activity, "android.permission.CAMERA")) {
            return;
        }
        // setCancelable(false) means the dialog can only be closed through its own buttons.
        ConfirmDialogHelper.createBuilder()
                .setMessage(activity.getString(R.string.share_permission_camera_msg))
                .setOkButton(activity.getString(R.string.hotspot_patch_help_btn_set))
                .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                    @Override
                    public void onOK() {
                        ActivityUtils.openAppSettings(activity);
                    }
                })
                .setCancelable(false)
                .show(activity, "cameraPermission");
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
