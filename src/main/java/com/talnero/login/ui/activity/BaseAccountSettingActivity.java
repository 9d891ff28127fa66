package com.talnero.login.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.PresenterHost;
import com.lenovo.anyshare.PresenterHelper;
import com.lenovo.anyshare.MvpPresenter;
import com.lenovo.anyshare.BaseListView;
import com.talnero.base.activity.BaseTitleActivity;

/**
 * Forwards each lifecycle callback to PresenterHelper, so the presenter follows the activity's
 * lifecycle.
 */
public abstract class BaseAccountSettingActivity<V extends BaseListView, P extends MvpPresenter<V>>
        extends BaseTitleActivity
        implements PresenterHost<V, P>, BaseListView {
    private PresenterHelper<V, P> presenterHelper = new PresenterHelper<>(this);

    public P currentPresenter() {
        // Unchecked cast; this relies on the helper holding a presenter of type P.
        return (P) presenterHelper.getPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each callback is forwarded after super, so the activity is set up before the presenter
        // sees it.
        presenterHelper.create(savedInstanceState);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        presenterHelper.postCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenterHelper.start();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenterHelper.restart();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenterHelper.resume();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        presenterHelper.postResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenterHelper.saveState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        presenterHelper.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenterHelper.stop();
    }

    @Override
    public void onDestroy() {
        // Forwarded before super.onDestroy, unlike the others, so the presenter is torn down while
        // the activity is still intact.
        presenterHelper.destroy();
        super.onDestroy();
    }
}
