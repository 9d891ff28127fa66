package com.lenovo.anyshare;

import com.talnero.entity.user.SZUser;

/**
 * The current user's local state around AccountManager: the user object in memory, the login
 * type, and the profile fields the account screens change (nickname, avatar).
 */
public class UserManager {

    private static final UserManager instance = new UserManager();

    private static final String KEY_LOGIN_TYPE_NAME = "key_login_type_name";
    private static final String KEY_LOGIN_ACCOUNT = "key_login_account";
    private static final String KEY_AVATAR_PATH = "key_avatar_path";

    private volatile SZUser user;

    private UserManager() {
    }

    public static UserManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return AccountManager.getUserId();
    }

    public void setUser(SZUser user) {
        this.user = user;
    }

    /**
     * The login in progress is over: the login screens no longer count as logged in.
     */
    public void clearLoginState() {
        LoginStateHolder.setLoggedIn(false);
    }

    /**
     * Removes the account's session and stored profile (AccountManager.logout).
     */
    public void clearUserData() {
        AccountManager.logout();
    }

    /**
     * Drops what is kept of the user in memory and the stored avatar.
     */
    public void clearCache() {
        user = null;
        DefaultPrefs.putString(KEY_AVATAR_PATH, "");
    }

    public void setLoginType(String type, String account) {
        DefaultPrefs.putString(KEY_LOGIN_TYPE_NAME, type);
        DefaultPrefs.putString(KEY_LOGIN_ACCOUNT, account);
    }

    public void setNickname(String nickname) {
        PreferenceStore.setNickname(nickname);
    }

    public void updateAvatar(int avatarType) {
        PreferenceStore.setAvatarType(avatarType);
    }

    public void updateAvatar(int avatarType, String avatarPath) {
        PreferenceStore.setAvatarType(avatarType);
        DefaultPrefs.putString(KEY_AVATAR_PATH, avatarPath);
    }
}
