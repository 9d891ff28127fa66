/*
 * Checks and requests runtime permissions and opens the app's page in the system settings.
 * requestPermissions picks one of three routes by activity type. A PermissionHost keeps the
 * callback and forwards its result. A FragmentActivity gets a fragment without a view that asks
 * and then removes itself. Any other activity gets the system request with no callback kept. Both
 * routes that keep a callback end in handlePermissionsResult, which turns the grant results into
 * onGranted or onDenied, and every route uses the same request code.
 */
package com.lenovo.anyshare;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.star.live.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions and related settings screens.
 */
public class ActivityUtils {

    public static final String[] WRITE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Shared by every request route; PermissionFragment ignores results that carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 0x5E;

    /** The answer to a permission request. */
    public interface PermissionCallback {
        void onGranted();

        /**
         * Gets the permissions that were not granted; the array is empty when the result listed no
         * permissions at all.
         */
        void onDenied(String[] deniedPermissions);
    }

    /**
     * An activity that takes the callback of the next request and hands its
     * onRequestPermissionsResult to {@link #handlePermissionsResult}.
     */
    public interface PermissionHost {
        void setPermissionRequestListener(PermissionCallback listener);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * An empty array gives true, since no permission fails the check, so requestPermissions would
     * call onGranted at once.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasWritePermission(Context context) {
        return hasPermissions(context, WRITE_PERMISSIONS);
    }

    /**
     * Either fine or coarse location is enough.
     */
    public static boolean hasLocationPermission(Context context) {
        return hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean isActivityContext(Context context) {
        return context instanceof Activity;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void requestPermissions(Fragment fragment, String[] permissions, PermissionCallback callback) {
        requestPermissions(fragment.requireActivity(), permissions, callback);
    }

    /**
     * Calls back at once when everything is granted; otherwise asks the user and calls back with
     * the answer.
     */
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // The host must pass its onRequestPermissionsResult to handlePermissionsResult with this
        // callback, or the callback is never called.
        if (activity instanceof PermissionHost) {
            ((PermissionHost) activity).setPermissionRequestListener(callback);
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
        } else if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = permissions;
            fragment.callback = callback;
            // commitAllowingStateLoss lets the fragment be added even after the activity has saved
            // its state; the request itself is made in the fragment's onCreate.
            manager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss();
        } else {
            // The system dialog is shown, but the callback is not kept, so it never hears the
            // answer.
            ActivityCompat.requestPermissions(activity, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    /** Tells the callback whether every permission was granted, or which were not. */
    public static void handlePermissionsResult(String[] permissions, int[] grantResults, PermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            // A missing grant result counts as denied: permissions {A, B} with results {GRANTED}
            // gives denied {B}.
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // An empty permissions array, as Android reports for an interrupted request, leads to
        // onDenied with no names rather than onGranted.
        if (denied.isEmpty() && permissions.length > 0) {
            callback.onGranted();
        } else {
            callback.onDenied(denied.toArray(new String[0]));
        }
    }

    public static void handlePermissionDenied(Activity activity) {
        if (activity != null) {
            ToastUtils.show(R.string.trtcliveroom_fail_request_permission, Toast.LENGTH_SHORT);
        }
    }

    public static void openAppSettings(Context context) {
        openAppSettings(context, false, 0);
    }

    /**
     * Opens this app's page in the system settings; from an activity, for a result with
     * requestCode unless newTask is asked for.
     */
    public static void openAppSettings(Context context, boolean newTask, int requestCode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Only an activity can start for a result; any other context, or a request for a new task,
        // needs FLAG_ACTIVITY_NEW_TASK to start the settings screen.
        if (context instanceof Activity && !newTask) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** A fragment without a view that asks for the permissions and removes itself when answered. */
    public static class PermissionFragment extends Fragment {

        static final String TAG = "ActivityUtils.PermissionFragment";

        /**
         * Set by requestPermissions before the fragment is added and not saved in its state, so a
         * recreated fragment has neither this nor the callback.
         */
        String[] permissions;

        PermissionCallback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated without its request: nothing is waiting for it.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // The fragment's own requestPermissions sends the answer to this fragment's
            // onRequestPermissionsResult, not to the activity's.
            requestPermissions(permissions, PERMISSION_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != PERMISSION_REQUEST_CODE) {
                return;
            }
            handlePermissionsResult(permissions, grantResults, callback);
            // Removed once the answer is handed on, so each fragment serves one request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
