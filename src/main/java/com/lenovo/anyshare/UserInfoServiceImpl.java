package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.full_live.remote.LiveAPI;
import com.talnero.net.rmframework.client.MobileClientException;

/**
 * The user info service LoginServiceInit registers ("/service/user/inject"): changes the user's
 * profile on the live API server and uploads a new avatar picture.
 */
public class UserInfoServiceImpl implements Api.UserApi {

    /**
     * The profile endpoint keeps a nickname and a hometown (the region); it has no field for the
     * email, the avatar url or the phone number, so those are not sent.
     */
    @Override
    public void updateUserInfo(String name, String email, String region, String headUrl, String mobileno) throws MobileClientException {
        // updateUserProfile's arguments are imgBase64, nickname, description, gender, birthday,
        // imageWall and hometown, in this order.
        LiveApiFacade.LiveRmiClient.updateUserProfile(null, name, null, null, null, null, region);
        if (!TextUtils.isEmpty(name)) {
            UserManager.getInstance().setNickname(name);
        }
    }

    /**
     * Uploads the cropped picture; returns its url, or null or "" when the server gave none.
     */
    @Override
    public String uploadUserIcon(String mCutFile) throws MobileClientException {
        return LiveAPI.uploadCover(mCutFile);
    }
}
