package com.talnero.core.utils.device;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity.
 */
public class DeviceHelper {

    /** The Android id of this device and user. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
