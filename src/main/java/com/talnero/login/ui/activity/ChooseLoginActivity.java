/*
 * Login-choice screen that builds a LoginPresenter from a model and a tracker, both tied to this
 * activity. The activity also serves as the presenter's router, so the presenter calls back into
 * it to show the layout, read the launch intent, close the screen and learn the theme. Both
 * primary colours are transparent.
 */
package com.talnero.login.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.LoginModelImpl;
import com.lenovo.anyshare.LoginPresenter;
import com.lenovo.anyshare.LoginTracker;
import com.star.live.R;

public class ChooseLoginActivity extends BaseLoginActivity implements LoginContract.LoginContractRouter {

    @Override
    public BasePresenter onPresenterCreate() {
        // Delegates to createPresenter so the model, tracker and presenter wiring live in one
        // place.
        return createPresenter();
    }

    public LoginContract.LoginContractListener createPresenter() {
        LoginModelImpl loginModel = new LoginModelImpl(this);
        LoginTracker loginTracker = new LoginTracker(this);
        return new LoginPresenter(this, loginModel, loginTracker);
    }

    @Override
    public void showLoginView() {
        setContentView(R.layout.account_login_activity);
    }

    @Override
    public Intent getLoginIntent() {
        // Returns the intent this activity was launched with, so the presenter reads its extras.
        return this.getIntent();
    }

    @Override
    public void closeLogin() {
        this.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isUseWhiteTheme() {
        // Theme choice comes from the model config, not from this activity.
        return getModelConfig().isWhiteTheme();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getFeatureId() {
        return "LOGIN";
    }

    @Override
    public int getPrimaryColor() {
        return R.color.common_color_transparent;
    }

    @Override
    public int getPrimaryDarkColor() {
        return R.color.common_color_transparent;
    }
}
