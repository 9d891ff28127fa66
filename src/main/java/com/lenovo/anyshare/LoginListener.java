package com.lenovo.anyshare;

import com.talnero.component.login.config.LoginConfig;

/**
 * Told about logins through {@link AccountManager}, on the main thread.
 */
public interface LoginListener {

    /** A login was asked for while the account was already logged in. */
    void onLogined(LoginConfig config);

    /** The login succeeded; config.getUser() is the signed-in user. */
    void onLoginSuccess(LoginConfig config);

    void onLoginFailed(LoginConfig config);

    void onLoginCancel(LoginConfig config);
}
