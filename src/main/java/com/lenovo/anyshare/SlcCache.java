/*
 * Stores connection and login values in a private SharedPreferences file and reports device
 * fields. init must run first, because until the application context is set, writes are dropped
 * and reads return their defaults. Setters go through putValue, which writes synchronously with
 * commit. Getters go through getPrefs, which caches the preferences object after the first
 * successful lookup.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SlcCache {

    private static Context appContext;
    private static SharedPreferences prefs;

    /**
     * Keeps the application context rather than the given one; a null context throws
     * NullPointerException.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Returns null and caches nothing while init has not run, so a call made after init still
     * succeeds.
     */
    private static SharedPreferences getPrefs() {
        if (prefs != null) {
            return prefs;
        }

        if (getAppContext() == null) {
            return null;
        }

        prefs = getAppContext().getSharedPreferences("ushare.slc.cache", Context.MODE_PRIVATE);

        return prefs;
    }

    public static void setConnIp(String connIp) {

        putValue("slc_conn_ip", connIp);
    }

    public static String getConnIp() {

        return getStringValue("slc_conn_ip", "");
    }

    public static void setConnPort(int connPort) {

        putValue("slc_conn_port", connPort);
    }

    /**
     * Returns -1 when no port has been stored or init has not run.
     */
    public static int getConnPort() {

        return getIntValue("slc_conn_port", -1);
    }

    public static void setAppId(String appId) {

        putValue("slc_app_id", appId);
    }

    public static String getAppId() {

        return getStringValue("slc_app_id", "");
    }

    public static void setBeylaId(String beylaId) {

        putValue("slc_beyla_id", beylaId);
    }

    public static String getBeylaId() {

        return getStringValue("slc_beyla_id", "");
    }

    public static void setLoginToken(String loginToken) {

        putValue("slc_login_token", loginToken);
    }

    public static String getLoginToken() {

        return getStringValue("slc_login_token", "");
    }

    /**
     * Returns an empty string when no user id has been stored or init has not run.
     */
    public static String getUserId() {

        return getStringValue("slc_user_id", "");
    }

    /**
     * The device model, for Mars's device info and the link account name.
     */
    public static String getDeviceName() {
        // Falls back to an empty string so callers never receive null.
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String getDeviceType() {
        return "android";
    }

    /**
     * Handles Boolean, Integer, Long, Float and String values. Any other type, including null, is
     * skipped, so setLoginToken(null) leaves the previously stored token in place. Each write uses
     * commit, which blocks until the value is saved.
     */
    private static void putValue(String key, Object value) {
        if (getAppContext() == null) {
            return;
        }

        SharedPreferences prefs = getAppContext().getSharedPreferences("ushare.slc.cache", Context.MODE_PRIVATE);

        if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) value).commit();
        } else if (value instanceof Integer) {
            prefs.edit().putInt(key, (Integer) value).commit();
        } else if (value instanceof Long) {
            prefs.edit().putLong(key, (Long) value).commit();
        } else if (value instanceof Float) {
            prefs.edit().putFloat(key, (Float) value).commit();
        } else if (value instanceof String) {
            prefs.edit().putString(key, (String) value).commit();
        }
    }

    private static String getStringValue(String key, String defVal) {
        if (getPrefs() == null) {
            return defVal;
        }

        return getPrefs().getString(key, defVal);
    }

    private static int getIntValue(String key, int defVal) {
        if (getPrefs() == null) {
            return defVal;
        }

        return getPrefs().getInt(key, defVal);
    }
}
