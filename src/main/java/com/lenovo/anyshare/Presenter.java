package com.lenovo.anyshare;

/**
 * The presenter type the contracts extend.
 */
public interface Presenter<V extends BaseView> extends BasePresenter<V> {
    V getView();
}
