package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * The fragment lifecycle steps a screen passes on to its presenter.
 */
public interface MvpLifecycle {
    void onAttach(Context context);

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(View view, Bundle savedInstanceState);

    void onActivityCreated(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    void onDetach();
}
