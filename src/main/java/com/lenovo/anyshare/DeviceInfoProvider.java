/*
 * Supplies device and app details as strings, with screen resolution as a pair of strings and
 * build type as a BuildType.
 */
package com.lenovo.anyshare;

import android.util.Pair;

import com.talnero.core.utils.BuildType;

public interface DeviceInfoProvider {

    String getModel();

    Pair<String, String> getResolution();

    String getOsVersion();

    String getDeviceId();

    String getAppVersion();

    BuildType getBuildType();

    String getChannel();
}
