/*
 * Gives each login screen a presenter kept by an MvpDelegate that is built with this activity as
 * its PresenterProvider. The delegate is told of each lifecycle step. On the way in it hears after
 * the framework's step, and on the way out before it. getModelConfig reads the launch intent again
 * at each call.
 */
package com.talnero.login.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.LoginModel;
import com.lenovo.anyshare.MvpDelegate;
import com.lenovo.anyshare.PresenterProvider;
import com.talnero.base.activity.BaseActivity;
import com.talnero.component.login.config.LoginConfig;

/**
 * Base of the login screens: makes the screen's presenter (onPresenterCreate) and passes the
 * activity's lifecycle on to it. The screen is not bound as the presenter's view: each screen
 * hands its presenter its own view side.
 */
public abstract class BaseLoginActivity extends BaseActivity implements PresenterProvider {

    /**
     * Made when the activity object is constructed, before onCreate runs; getPresenter always asks
     * this delegate rather than caching a presenter here.
     */
    private final MvpDelegate mvpDelegate = new MvpDelegate(this);

    @Override
    public abstract BasePresenter onPresenterCreate();

    @Override
    public BasePresenter getPresenter() {
        return mvpDelegate.getPresenter();
    }

    public Context getContext() {
        return this;
    }

    /**
     * The screen's "login_config" extra and its theme.
     */
    public LoginModel.Config getModelConfig() {
        // The extra is read once per call and captured by the returned Config, so a later
        // setIntent does not change a Config already handed out; no intent or no extra gives a
        // null config.
        final LoginConfig config = getIntent() == null ? null : (LoginConfig) getIntent().getParcelableExtra("login_config");
        return new LoginModel.Config() {
            @Override
            public LoginConfig getLoginConfig() {
                return config;
            }

            @Override
            public boolean isWhiteTheme() {
                // A null config counts as the white theme; otherwise only the portal
                // "first_flash", matched without case, turns it off, e.g. portal "FIRST_FLASH"
                // gives false and "settings" gives true.
                return config == null || !"first_flash".equalsIgnoreCase(config.getPortal());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After super.onCreate, so the activity is set up before the delegate sees the saved
        // state.
        mvpDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mvpDelegate.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvpDelegate.onResume();
    }

    @Override
    protected void onPause() {
        // On the way out the delegate is told before the framework's step, the reverse of the
        // order used on the way in.
        mvpDelegate.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mvpDelegate.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mvpDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // After super, so the delegate adds its entries to the bundle the framework has already
        // filled.
        mvpDelegate.onSaveInstanceState(outState);
    }
}
