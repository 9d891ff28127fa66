package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.entity.user.SZUser;

/**
 * Who uses the app: the signed-in user, or the visitor this device is known as.
 */
public class UserInfoManager {

    private static final UserInfoManager instance = new UserInfoManager();

    public static UserInfoManager getInstance() {
        return instance;
    }

    /** Makes the device id the visitor id when no visitor id is kept yet. */
    public void init(String deviceId) {
        if (TextUtils.isEmpty(PreferenceStore.getVisitorId()) && !TextUtils.isEmpty(deviceId)) {
            PreferenceStore.saveVisitorId(deviceId);
        }
    }

    /** The signed-in user; logged out, a visitor with the visitor id. */
    public SZUser getUser() {
        SZUser user = AccountManager.getUser();
        if (user == null) {
            user = new SZUser();
            user.mUserId = AccountManager.getUserId();
            user.mUserType = "visitor";
        }
        return user;
    }
}
