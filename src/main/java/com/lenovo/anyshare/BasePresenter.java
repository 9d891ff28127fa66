package com.lenovo.anyshare;

import android.content.Intent;
import android.os.Bundle;

/**
 * A presenter: bound to its view by attach, unbound by detach, and told every lifecycle step of
 * the screen that hosts it.
 */
public interface BasePresenter<V extends BaseView> extends MvpLifecycle {
    void attach(V view);

    void detach();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);
}
