package com.lenovo.anyshare;

import android.content.Context;

import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;

/**
 * The sign-in screen's view side: starts the login of the config's type. Phone opens the phone
 * login page; Google and Facebook need their sign-in services, which this build does not have
 * (the server has no login with their tokens either), so those report that sign-in is
 * unavailable.
 * The screen closes either way.
 */
public class LoginRepository implements LoginContract.LoginContractView {

    private final LoginViewContract.View view;

    public LoginRepository(LoginViewContract.View view) {
        this.view = view;
    }

    @Override
    public void showLogin(LoginConfig config) {
        startLogin(config);
    }

    @Override
    public void showFirstFlashLogin(LoginConfig config) {
        startLogin(config);
    }

    private void startLogin(final LoginConfig config) {
        Context context = view.getContext();
        String type = config == null ? "" : config.getLoginType();
        switch (type) {
            case "phone":
                Router.getInstance().build("/live/activity/live_login_phone")
                        .putParcelableExtra("login_config", config)
                        .putStringExtra("portal", config.getPortal())
                        .launch(context);
                view.closeView();
                break;
            case "google":
            case "facebook":
                signInUnavailable();
                break;
            default:
                view.closeView();
                break;
        }
    }

    private void signInUnavailable() {
        ToastUtils.show(view.getContext().getString(R.string.login_sign_in_unavailable), 0);
        view.closeView();
    }
}
