package com.lenovo.anyshare;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;

/**
 * Facts about this build: the server environment it uses (the "override_build_type"
 * preference, release by default, as the host configs read it) and its distribution channel
 * (the manifest's "channel" meta-data).
 */
public class AppBuildInfo {

    public static BuildType getBuildType() {
        BuildType type = BuildType.fromString(DefaultPrefs.getString("override_build_type", "release"));
        return type == null ? BuildType.RELEASE : type;
    }

    public static String getChannel() {
        try {
            ApplicationInfo info = ObjectStore.getContext().getPackageManager()
                    .getApplicationInfo(ObjectStore.getContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("channel") != null) {
                return String.valueOf(metaData.get("channel"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("AppBuildInfo", "channel", e);
        }
        return "default";
    }
}
