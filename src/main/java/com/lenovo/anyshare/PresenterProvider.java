package com.lenovo.anyshare;

/**
 * A screen that makes its presenter. MvpDelegate asks for it once and keeps it.
 */
public interface PresenterProvider {
    BasePresenter onPresenterCreate();

    BasePresenter getPresenter();
}
