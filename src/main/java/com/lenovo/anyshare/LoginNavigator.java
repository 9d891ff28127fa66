package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

import com.talnero.component.login.config.LoginConfig;

/**
 * All three routes open the same login path, passing the config under "login_config", the extra
 * LoginPresenter reads. The keys must stay identical.
 */
public class LoginNavigator implements LoginContract.LoginContractNavigator {

    private static String appId = AppConfig.getAppId();
    private static String appSecret = AppConfig.getAppSecret();
    private Context context;

    /**
     * The activity serves as the context that navigation starts from.
     */
    public LoginNavigator(Activity act) {
        this.context = act;
    }

    @Override
    public void navigateToGoogle(LoginConfig config) {
        new LoginConfig.Builder(config).setLoginType("google");

        Router.getInstance().build("/login/activity/login")
                .with("login_config", config)
                .navigate(context);
    }

    @Override
    public void navigateToFacebook(LoginConfig config) {
        new LoginConfig.Builder(config).setLoginType("facebook");

        Router.getInstance().build("/login/activity/login")
                .with("login_config", config)
                .navigate(context);
    }

    @Override
    public void navigateToPhone(LoginConfig config) {
        new LoginConfig.Builder(config).setLoginType("phone");

        Router.getInstance().build("/login/activity/login")
                .with("login_config", config)
                .navigate(context);
    }
}
