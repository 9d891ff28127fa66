/*
 * Registers a phone account. The country item supplies both the code and the phone number for
 * SZUser.PhoneInfo, and config.isSecure() picks signUpSecure or signUp. Success saves the config
 * and reports an empty SignUpResult; a MobileClientException is printed and reported inside
 * SignUpResult.
 */
package com.lenovo.anyshare;

import com.lenovo.anyshare.country.CountryCodeItem;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.entity.user.SZUser;
import com.talnero.net.rmframework.client.MobileClientException;

public class SignUpHandler extends UseCase {

    public static class SignUpRequest {

        String password;
        LoginConfig config;
        CountryCodeItem country;

        public SignUpRequest(String password, LoginConfig config, CountryCodeItem country) {
            this.password = password;
            this.config = config;
            this.country = country;
        }
    }

    public static class SignUpResult {
        MobileClientException error;

        public SignUpResult() {}

        public SignUpResult(MobileClientException error) {
            this.error = error;
        }

        public MobileClientException getError() {
            return error;
        }
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((SignUpRequest) obj);
    }

    protected void handleRequest(SignUpRequest requestValues){
        // country must be non-null and carry the phone number; this is built before the try, so a
        // NullPointerException here leaves the handler without any callback.
        SZUser.PhoneInfo signUpUser = new SZUser.PhoneInfo(
                requestValues.country.mCode,
                requestValues.country.mPhoneNumber);

        try {
            if (requestValues.config.isSecure()) {
                LoginRemote.INSTANCE.signUpSecure(signUpUser, requestValues.password);
            } else {
                LoginRemote.INSTANCE.signUp(signUpUser, requestValues.password);
            }
            // Saving happens only when sign-up did not throw.
            AccountManager.saveConfig(requestValues.config);
            getCallback().onResult(new SignUpResult());
        } catch (MobileClientException e){
            e.printStackTrace();
            // Errors travel through onResult, not onFailure; getError() is non-null only on this
            // path.
            getCallback().onResult(new SignUpResult(e));
        }
    }
}
