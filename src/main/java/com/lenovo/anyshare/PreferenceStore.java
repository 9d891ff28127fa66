package com.lenovo.anyshare;

import android.content.Context;

import java.util.UUID;

/**
 * The app's default preferences with the current account's profile: user id, nickname, gender,
 * avatar type, visitor id and login type.
 */
public class PreferenceStore extends DefaultPrefs {

    private static final String KEY_USER_ID = "key_user_id";
    private static final String KEY_NICKNAME = "key_user_nickname";
    private static final String KEY_GENDER = "key_user_gender";
    private static final String KEY_AVATAR_TYPE = "key_user_avatar_type";
    private static final String KEY_OPEN_ID = "key_user_open_id";
    private static final String KEY_DEFAULT_NAME = "key_user_default_name";
    private static final String KEY_VISITOR_ID = "key_visitor_id";
    private static final String KEY_LOGIN_TYPE = "key_login_type";
    private static final String KEY_AP_PASSWORD = "key_ap_password";

    public static String getUserId() {
        return getString(KEY_USER_ID);
    }

    public static String getNickname() {
        return getString(KEY_NICKNAME);
    }

    public static void setNickname(String nickname) {
        putString(KEY_NICKNAME, nickname);
    }

    /** The nickname a new account is given until its user picks one. */
    public static String getDefaultName() {
        return getString(KEY_DEFAULT_NAME);
    }

    public static void setDefaultName(String name) {
        putString(KEY_DEFAULT_NAME, name);
    }

    public static String getGender() {
        return getString(KEY_GENDER);
    }

    public static void setGender(String gender) {
        putString(KEY_GENDER, gender);
    }

    public static int getAvatarType() {
        return getInt(KEY_AVATAR_TYPE, 0);
    }

    public static void setAvatarType(int avatarType) {
        putInt(KEY_AVATAR_TYPE, avatarType);
    }

    public static String getOpenId() {
        return getString(KEY_OPEN_ID);
    }

    public static String getApPassword() {
        return getString(KEY_AP_PASSWORD);
    }

    public static void setApPassword(String password) {
        putString(KEY_AP_PASSWORD, password);
    }

    /** A fresh random id for a visitor; saveVisitorId keeps it. */
    public static String newVisitorId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void saveVisitorId(String visitorId) {
        putString(KEY_VISITOR_ID, visitorId);
    }

    public static String getVisitorId() {
        return getString(KEY_VISITOR_ID);
    }

    public static void setLoginType(int loginType) {
        putInt(KEY_LOGIN_TYPE, loginType);
    }

    /** The upgrade switch, stored as "true" or "false"; on until turned off. */
    public static boolean isUpgradeEnabled(Context context) {
        return Boolean.parseBoolean(getString("settings_upgrade_switch", "true"));
    }
}
