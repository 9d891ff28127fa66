package com.lenovo.anyshare;

import android.content.Context;

import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;

/**
 * The sign-in screen's view side: starts the login of the config's type. Phone opens the phone
 * login page. Facebook asks its sign-in for the account's token first; Google sign-in gives no auth
 * code in this build, so there is nothing for GoogleTokenHandler to exchange. The server has no
 * login with their tokens either, so both tell the login listeners that the login failed and
 * report that sign-in is unavailable.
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
                signInUnavailable(config);
                break;
            case "facebook":
                signInWithFacebook(config);
                break;
            default:
                view.closeView();
                break;
        }
    }

    /** Runs FacebookTokenHandler in the background; signed in or not, the sign-in ends unavailable. */
    private void signInWithFacebook(final LoginConfig config) {
        final FacebookTokenHandler handler = new FacebookTokenHandler();
        handler.setCallback(new UseCase.UseCaseCallback() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onFailure() {
            }
        });
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() {
                handler.run(new FacebookTokenHandler.TokenRequest());
            }

            @Override
            public void callback(Exception e) {
                signInUnavailable(config);
            }
        });
    }

    private void signInUnavailable(LoginConfig config) {
        AccountManager.notifyLoginFailed(config);
        ToastUtils.show(view.getContext().getString(R.string.login_sign_in_unavailable), 0);
        view.closeView();
    }
}
