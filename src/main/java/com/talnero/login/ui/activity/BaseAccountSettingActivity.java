/*
 * Base class for account-setting screens that own a presenter through MvpDelegate. For each
 * lifecycle step it calls the superclass first and then the delegate. onDestroy is the exception:
 * it tears the presenter down before the activity. onPostCreate maps to the delegate's
 * onActivityCreated step.
 */
package com.talnero.login.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.PresenterProvider;
import com.lenovo.anyshare.MvpDelegate;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.BaseListView;
import com.talnero.base.activity.BaseTitleActivity;

/**
 * Forwards the lifecycle callbacks to MvpDelegate, so the presenter follows the activity's
 * lifecycle (restart and post-resume have no presenter step).
 */
public abstract class BaseAccountSettingActivity<V extends BaseListView, P extends Presenter<V>>
        extends BaseTitleActivity
        implements PresenterProvider, BaseListView {
    /**
     * Created when the field is initialised, with this activity as provider, so it exists before
     * onCreate forwards to it.
     */
    private MvpDelegate<V, P> presenterHelper = new MvpDelegate<>(this);

    /**
     * Unchecked cast: because of type erasure, a presenter of the wrong type fails with
     * ClassCastException where the caller uses the result, not here.
     */
    public P currentPresenter() {
        return (P) presenterHelper.getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenterHelper.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenterHelper.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterHelper.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHelper.onResume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHelper.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenterHelper.onStop();
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed first, while the activity is still in a live state during its
        // cleanup.
        presenterHelper.onDestroy();
        super.onDestroy();
    }
}
