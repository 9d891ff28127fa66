/*
 * Login screen as the view side of an MVP pair: it builds a LoginPresenter from a repository and
 * an interactor, and hands activity results and the theme choice to that presenter through the
 * LoginModel.Handler interface. The layout comes from setContentLayout, and closeView lets the
 * presenter end the screen.
 */
package com.talnero.login.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.EventBus;
import com.lenovo.anyshare.LoginModel;
import com.lenovo.anyshare.LoginViewContract;
import com.lenovo.anyshare.LoginRepository;
import com.lenovo.anyshare.LoginPresenter;
import com.lenovo.anyshare.LoginInteractor;
import com.lenovo.anyshare.LoginStateHolder;
import com.star.live.R;

public class LoginActivity extends BaseLoginActivity implements LoginViewContract.View {

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public LoginViewContract.Presenter createPresenter() {
        LoginRepository repository = new LoginRepository(this);
        LoginInteractor interactor = new LoginInteractor(this);
        LoginViewContract.Presenter presenter = new LoginPresenter(this, repository, interactor);
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.account_login_activity);
    }

    @Override
    public Intent getActivityIntent() {
        return getIntent();
    }

    @Override
    public void closeView() {
        finish();
    }

    /**
     * The presenter sees each result before the base class does.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((LoginModel.Handler)getPresenter()).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean isUseWhiteTheme() {
        return ((LoginModel.Handler) getPresenter()).useWhiteTheme();
    }
    @Override
    public void finish() {
        super.finish();
        // If LoginStateHolder reports a login, the flag is reset on close and
        // "phone_login_contract_close" is posted on the EventBus so listeners learn the screen has
        // ended.
        if (LoginStateHolder.isLoggedIn()) {
            LoginStateHolder.setLoggedIn(false);
            EventBus.getInstance().post("phone_login_contract_close");
        }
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
