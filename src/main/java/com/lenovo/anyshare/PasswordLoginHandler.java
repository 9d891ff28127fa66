/*
 * Signs in with account and password. handleRequest picks the plain or secure remote call from
 * config.isSecure(), saves the config through AccountManager once the call returns, and reports a
 * LoginResult through onResult; onFailure is never used.
 */
package com.lenovo.anyshare;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.net.rmframework.client.MobileClientException;

public class PasswordLoginHandler extends UseCase {

    public static class PasswordLoginRequest {
        String account;
        String password;
        LoginConfig config;

        public PasswordLoginRequest(String account, String password, LoginConfig config) {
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
        handleRequest((PasswordLoginRequest) obj);
    }

    protected void handleRequest(PasswordLoginRequest requestValues){
        try {
            // requestValues and its config must be non-null; both remote calls take the password
            // first and the account second.
            if (!requestValues.config.isSecure())
                LoginRemote.INSTANCE.passwordLogin(requestValues.password, requestValues.account);
            else
                LoginRemote.INSTANCE.passwordLoginSecure(requestValues.password, requestValues.account);
            // Reached only if the remote call did not throw, so a failed login never saves its
            // config.
            AccountManager.saveConfig(requestValues.config);
            getCallback().onResult(new LoginResult());
        } catch (MobileClientException e) {
            // Failure still goes to onResult; the caller tells it apart by a non-null getError().
            getCallback().onResult(new LoginResult(e));
        }
    }
}
