/*
 * Singleton that checks, on a background task started by its constructor, whether the YouTube app
 * and its player API can be used, and loads a config string. The availability flag starts false
 * and is replaced by the check's result. setAvailable can later change it; for example, the player
 * wrapper clears it on a player error. Anyone reading the flags before the task finishes sees the
 * defaults: false, and null for the config string.
 */
package com.lenovo.anyshare;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubeIntents;
import com.talnero.core.lang.ObjectStore;

import java.io.UnsupportedEncodingException;

public class YoutubeAvailability implements PlayerConfig {

    /**
     * With the holder idiom, INSTANCE is built, and the background check started, only on the
     * first getInstance call.
     */
    static class SingletonHolder {
        private static final YoutubeAvailability INSTANCE = new YoutubeAvailability();
    }

    private boolean available = false;
    /**
     * These static fields are written by the instance's background task; until it runs, they read
     * null and false.
     */
    private static String configString;
    private static boolean ytbInstalled;

    public static YoutubeAvailability getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private YoutubeAvailability() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // This runs on the executor, so getInstance returns before the check has finished.
                available = checkAvailable();
                configString = loadConfigString();
            }
        });
    }

    @Override
    public String getApiKey() {
        return YtbConfig.getInstance().getApiKey();
    }

    @Override
    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isYtbInstalled(){
        return ytbInstalled;
    }

    private static String loadConfigString() {
        String key = YtbConfig.getInstance().getConfigString();
        // An empty configured value falls back to a built-in encoded value. If decoding throws,
        // the empty or null configured value is returned.
        if (TextUtils.isEmpty(key)) {
            try {
                key = new String(Base64Utils.decode("QUl6YVN5Q3dubTFuOV9DdkhJTUpLblloaVJuOEJrR2RXM0lKTUM0"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        return key;
    }

    /**
     * Tests run in order and stop at the first failure: preinstalled package, the SDK's own
     * install check, the API service returning SUCCESS, then the app version bounds. Any exception
     * counts as unavailable.
     */
    private static boolean checkAvailable() {
        try {
            ytbInstalled = isYouTubeInstalled();
            if (!ytbInstalled) {
                return false;
            }
            if (!YouTubeIntents.isYouTubeInstalled(ObjectStore.getContext())) {
                return false;
            }
            if (YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(ObjectStore.getContext()) != YouTubeInitializationResult.SUCCESS) {
                return false;
            }

            // Below the minimum app version, only API 21 and above may continue. For example,
            // version 90 with a minimum of 100 fails on API 19 but passes on API 23.
            final boolean old = com.talnero.core.utils.Utils.getVersionCode(ObjectStore.getContext()) < YtbConfig.getInstance().getMinAppVersion();
            if (Build.VERSION.SDK_INT < 21 && old) {
                return false;
            }
            // The maximum is exclusive: a version equal to it already fails.
            if (com.talnero.core.utils.Utils.getVersionCode(ObjectStore.getContext()) >= YtbConfig.getInstance().getMaxAppVersion()) {
                return false;
            }
            return true;
        }catch (Exception e){
            return false;
        }
    }

    private static boolean isYouTubeInstalled() {
        boolean isSystemApp;
        boolean isUpdatedSystemApp;
        try {
            String packageName = YoutubeAvailability.getYouTubePackageName();
            PackageInfo info = ObjectStore.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // A user-installed copy counts as not installed.
            isSystemApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            isUpdatedSystemApp = (info.applicationInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;

            // An updated system app also counts, so a preinstalled copy that was updated later
            // still passes.
            return isSystemApp || isUpdatedSystemApp;
        }catch (PackageManager.NameNotFoundException ignored) {
            return false;
        }
    }

    /**
     * Chooses the package name by device feature: the first feature gives one TV package, leanback
     * gives another, and the phone package is the default.
     */
    private static String getYouTubePackageName() {
        PackageManager packageManager = ObjectStore.getContext().getPackageManager();
        if (packageManager.hasSystemFeature("com.google.android.tv")) {
            return "com.google.android.youtube.tv";
        } else if (packageManager.hasSystemFeature("android.software.leanback")) {
            return "com.google.android.youtube.googletv";
        }
        return "com.google.android.youtube";
    }
}
