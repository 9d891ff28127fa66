/*
 * Passes each lifecycle callback of a screen to its presenter, making the presenter on whichever
 * callback comes first. getPresenter makes it and binds it, and every forwarding method goes
 * through getPresenter and skips the call when the result is null. The provider is asked for a
 * presenter only once. onDestroy lets the presenter finish and then unbinds it, and a later
 * onAttach binds it again.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Holds the presenter of one screen and passes the screen's lifecycle on to it. The presenter is
 * made once, by the provider's onPresenterCreate (null means the screen has none), and bound to
 * the screen as its view; onDestroy unbinds it, so its late callbacks see no view.
 */
public class MvpDelegate<V extends BaseListView, P extends Presenter<V>> implements MvpLifecycle {
    private final PresenterProvider provider;
    private BasePresenter presenter;
    /**
     * Kept apart from the presenter field so that a provider returning null is not asked again on
     * every callback.
     */
    private boolean created;

    public MvpDelegate(PresenterProvider provider) {
        this.provider = provider;
    }

    /**
     * The first call, from any callback or from outside, creates and binds the presenter, so it
     * exists before that callback is forwarded.
     */
    public BasePresenter getPresenter() {
        if (!created) {
            created = true;
            presenter = provider.onPresenterCreate();
            attachView();
        }
        return presenter;
    }

    @SuppressWarnings("unchecked")
    private void attachView() {
        // The presenter is bound only when the provider is itself the view; any other provider
        // leaves it unbound.
        if (presenter != null && provider instanceof BaseView) {
            presenter.attach((BaseView) provider);
        }
    }

    @Override
    public void onAttach(Context context) {
        if (getPresenter() != null) {
            // A screen attached again after onDestroy gets its presenter back.
            attachView();
            presenter.onAttach(context);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getPresenter() != null) {
            presenter.onCreate(savedInstanceState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getPresenter() != null) {
            presenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (getPresenter() != null) {
            presenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        if (getPresenter() != null) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        if (getPresenter() != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        if (getPresenter() != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onStop() {
        if (getPresenter() != null) {
            presenter.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        if (getPresenter() != null) {
            presenter.onDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        if (getPresenter() != null) {
            // The presenter's own onDestroy runs while it is still bound; detach comes after it.
            presenter.onDestroy();
            presenter.detach();
        }
    }

    @Override
    public void onDetach() {
        if (getPresenter() != null) {
            presenter.onDetach();
        }
    }

    /**
     * Not part of MvpLifecycle, but forwarded the same way when the screen calls it.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        if (getPresenter() != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (getPresenter() != null) {
            presenter.onSaveInstanceState(outState);
        }
    }
}
