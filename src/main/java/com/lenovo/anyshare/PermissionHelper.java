package com.lenovo.anyshare;

import android.Manifest;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Permissions the page actions need. When one is missing it is asked for, and the action runs
 * again once it is granted; a refusal answers the page with "-3".
 */
public class PermissionHelper {
    /**
     * Type 0: reading the contacts.
     */
    public static final int TYPE_CONTACTS = 0;

    /**
     * True when the action may go on now.
     */
    public static boolean checkPermission(final FragmentActivity activity, int type, final HybridAction action, final String feature,
                                          final int from, final String callbackId, final Map params, final ResultCallback callback) {
        String[] permissions = permissionsOf(type);
        if (ActivityUtils.hasPermissions(activity, permissions)) {
            return true;
        }
        ActivityUtils.requestPermissions(activity, permissions, new ActivityUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                String result = action.handleAction((Context) activity, feature, from, callbackId, params, callback);
                if (from == ResponseBuilder.FROM_SYNC && callback != null && result != null && !result.isEmpty()) {
                    callback.onResult(callbackId, result);
                }
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                ResponseBuilder.sendResponse(1, callbackId, callback, ResponseBuilder.buildResponse("-3").toString());
            }
        });
        return false;
    }

    private static String[] permissionsOf(int type) {
        return new String[]{Manifest.permission.READ_CONTACTS};
    }
}
