/*
 * Static accessors over the preference storage inherited from DefaultPrefs for live-room settings:
 * entry time, a quick-gift toggle, named flags, a flash config string, video quality and a
 * time-shift switch.
 */
package com.lenovo.anyshare;

public class LivePrefs extends DefaultPrefs {

    public static void markEnterLiveRoom() {
        // Stores the entry time as a formatted date string, not as raw milliseconds.
        putString("enter_live_room", LiveFormatUtils.formatDate(System.currentTimeMillis()));
    }

    public static void setQuickGiftGipEnabled(boolean enabled) {
        putBoolean("show_quick_gift_gip", enabled);
    }

    public static boolean isQuickGiftGipEnabled() {
        return getBoolean("show_quick_gift_gip");
    }

    public static void enableFlag(String flag) {
        putBoolean(flag, true);
    }

    public static boolean isFlagEnabled(String flag) {
        // A flag that was never set reads false; enableFlag only ever writes true.
        return getBoolean(flag, false);
    }

    public static void setLiveFlashConfig(String config) {
        putString("liveFlashConfig", config);
    }

    public static String getLiveFlashConfig() {
        return getString("liveFlashConfig");
    }

    public static void setVideoQuality(int videoQuality) {
        putInt("video_quality", videoQuality);
    }

    public static int getVideoQuality() {
        // Quality reads 0 until something is stored.
        return getInt("video_quality", 0);
    }

    public static void setLiveTimeShift(boolean isOpen) {
        putBoolean("live_ts", isOpen);
    }

    public static boolean isLiveTimeShift() {
        return getBoolean("live_ts");
    }
}
