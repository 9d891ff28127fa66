/*
 * Static holder for the SME identity values and the login flag. Each field is volatile, so a value
 * set on one thread is seen by later reads on others. Fields are set one by one with no lock, so a
 * reader may see some updated and others not. Getters return null, or false for the flag, until
 * set.
 */
package com.norlanix.utils;

import android.content.Context;

/**
 * The identity SME runs with (set by SMEClientImpl.initSME) and whether the SLC login succeeded.
 */
public class SMERuntime {
    private static volatile Context appContext;
    private static volatile String appId;
    private static volatile String deviceId;
    private static volatile String userId;
    private static volatile String userToken;
    /**
     * Kept apart from userId and userToken: having them set does not make isLogined true.
     */
    private static volatile boolean userLogined;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static String getAppId() {
        return appId;
    }

    public static void setAppId(String id) {
        appId = id;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserToken() {
        return userToken;
    }

    public static void setUserToken(String token) {
        userToken = token;
    }

    public static boolean isLogined() {
        return userLogined;
    }

    public static void setUserLogined(boolean logined) {
        userLogined = logined;
    }
}
