/*
 * Signs in with a country code, phone account and password in the same shape as the password flow:
 * config.isSecure() picks the plain or secure remote call, success saves the config and reports a
 * LoginResult with no error, and a MobileClientException is reported as a LoginResult carrying it.
 */
package com.lenovo.anyshare;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.net.rmframework.client.MobileClientException;

public class PhoneLoginHandler extends UseCase {

    public static class PhoneLoginRequest {
        String countryCode;
        String account;
        String password;
        LoginConfig config;

        public PhoneLoginRequest(String countryCode, String account, String password, LoginConfig config) {
            this.countryCode = countryCode;
            this.account = account;
            this.password = password;
            this.config = config;
        }
    }

    public static class LoginResult {
        MobileClientException error;

        public LoginResult() {

        }

        public LoginResult(MobileClientException error) {
            this.error = error;
        }

        public MobileClientException getError() {
            return error;
        }
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((PhoneLoginRequest) obj);
    }

    protected void handleRequest(PhoneLoginRequest requestValues){
        try {
            // Arguments go as password, country code, account in both branches; a null request or
            // config throws NullPointerException here.
            if (!requestValues.config.isSecure())
                LoginRemote.INSTANCE.phoneLogin(requestValues.password, requestValues.countryCode, requestValues.account);
            else
                LoginRemote.INSTANCE.phoneLoginSecure(requestValues.password, requestValues.countryCode, requestValues.account);

            // Runs only after the remote call returns normally.
            AccountManager.saveConfig(requestValues.config);

            getCallback().onResult(new LoginResult());
        } catch (MobileClientException e) {
            // onFailure is never called; callers check getError() for null to tell success from
            // failure.
            getCallback().onResult(new LoginResult(e));
        }
    }
}
