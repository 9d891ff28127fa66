/*
 * Opens the login activity for one of three sign-in types. Each navigate method copies the given
 * config through LoginConfig.Builder with its login type, puts it under the "login_config" extra
 * and launches the same "/login/activity/login" route with the activity it was built with;
 * LoginPresenter reads that extra back in readConfig.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

import com.talnero.component.login.config.LoginConfig;

public class LoginNavigator implements LoginContract.LoginContractNavigator {

    /**
     * Static, so both values are read once when the class is first loaded and shared by every
     * instance.
     */
    private static String appId = AppConfig.getAppId();
    private static String appSecret = AppConfig.getAppSecret();
    private Context context;

    public LoginNavigator(Activity act) {
        this.context = act;
    }

    @Override
    public void navigateToGoogle(LoginConfig config) {
        // Reassigns only the local parameter; the caller keeps its own reference.
        config = new LoginConfig.Builder(config).setLoginType("google").build();

        Router.getInstance().build("/login/activity/login")
                .putParcelableExtra("login_config", config)
                .launch(context);
    }

    @Override
    public void navigateToFacebook(LoginConfig config) {
        config = new LoginConfig.Builder(config).setLoginType("facebook").build();

        Router.getInstance().build("/login/activity/login")
                .putParcelableExtra("login_config", config)
                .launch(context);
    }

    @Override
    public void navigateToPhone(LoginConfig config) {
        config = new LoginConfig.Builder(config).setLoginType("phone").build();

        Router.getInstance().build("/login/activity/login")
                .putParcelableExtra("login_config", config)
                .launch(context);
    }
}
