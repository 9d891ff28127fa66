package com.lenovo.anyshare;

import android.content.res.Configuration;

import com.talnero.core.lang.ObjectStore;

/**
 * What the device is: a tablet (smallest width 600dp or more) and its current orientation.
 */
public class DeviceConfig {

    public static final DeviceConfig INSTANCE = new DeviceConfig();

    private DeviceConfig() {
    }

    public boolean isTablet() {
        return ObjectStore.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public boolean isLandscape() {
        return ObjectStore.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
