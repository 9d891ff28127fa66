package com.talnero.entity.user;

import java.io.Serializable;

/**
 * A signed-in user of the app: id, type of account, nickname and, for a phone account, its phone
 * details and login token.
 */
public class SZUser implements Serializable {

    public String mUserId;
    public String mUserType;
    public String mNickname;
    public PhoneUser mPhoneUser;

    /** A phone number with its country calling code, as an account is signed up with. */
    public static class PhoneInfo implements Serializable {
        public final String mCountryCode;
        public final String mPhoneNumber;

        public PhoneInfo(String countryCode, String phoneNumber) {
            mCountryCode = countryCode;
            mPhoneNumber = phoneNumber;
        }
    }

    /** The phone account's login token and avatar. */
    public static class PhoneUser implements Serializable {
        private final String loginToken;
        private final String avatar;

        public PhoneUser(String loginToken, String avatar) {
            this.loginToken = loginToken;
            this.avatar = avatar;
        }

        public String getLoginToken() {
            return loginToken;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
