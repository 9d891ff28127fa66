package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Presenter base with a view, a model and a router. The view is the one given to the
 * constructor or to attach; detach clears it, so getView() is null once the screen is destroyed
 * and late callbacks must check it. Lifecycle steps do nothing unless a subclass overrides them.
 */
public abstract class BasePresenterImpl<V extends BaseView, M, R> implements Presenter<V> {
    private V view;
    private final M model;
    private final R router;

    public BasePresenterImpl(V view, M model, R router) {
        this.view = view;
        this.model = model;
        this.router = router;
    }

    @Override
    public void attach(V view) {
        this.view = view;
    }

    @Override
    public void detach() {
        this.view = null;
    }

    @Override
    public V getView() {
        return view;
    }

    public R getRouter() {
        return router;
    }

    @Override
    public void onAttach(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onDetach() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }
}
