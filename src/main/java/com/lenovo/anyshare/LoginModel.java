package com.lenovo.anyshare;

import android.content.Intent;

import com.talnero.component.login.config.LoginConfig;

/**
 * The login screens' model side: what the screen's config says, and what a sign-in presenter
 * handles for its screen.
 */
public interface LoginModel {

    /**
     * The screen's login config ("login_config"), and whether it uses the white theme (every
     * login but the first-launch one).
     */
    interface Config {
        LoginConfig getLoginConfig();

        boolean isWhiteTheme();
    }

    /**
     * What the sign-in screen hands to its presenter.
     */
    interface Handler {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        boolean useWhiteTheme();
    }
}
