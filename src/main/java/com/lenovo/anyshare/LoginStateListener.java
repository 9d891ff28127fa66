package com.lenovo.anyshare;

import com.talnero.component.login.config.LoginConfig;

/**
 * A LoginListener for screens that only need to know that the login state changed: a successful
 * login is a change.
 */
public abstract class LoginStateListener implements LoginListener {

    public abstract void onStateChanged();

    public abstract void onStateReset();

    @Override
    public void onLoginSuccess(LoginConfig config) {
        onStateChanged();
    }

    @Override
    public void onLogined(LoginConfig config) {
    }

    @Override
    public void onLoginFailed(LoginConfig config) {
    }

    @Override
    public void onLoginCancel(LoginConfig config) {
    }
}
