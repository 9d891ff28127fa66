/*
 * Declares the lifecycle, activity-result, new-intent, state-saving and key callbacks a host
 * forwards into a hybrid page. It also has accessors for the page's web fragment, web view and
 * page helper, and it fixes no call order itself.
 */
package com.lenovo.anyshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.talnero.hybrid.ui.fragment.HybridWebFragment;

public interface HybridPageHost {
    void onStart();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onNewIntent(Intent intent);

    void saveState(Bundle outState);

    boolean onKeyDown(int keyCode, KeyEvent event);

    void onResume();

    void onPause();

    void onStop();

    void onDestroyView();

    void onDestroy();

    HybridWebFragment getWebFragment();

    HybridWebView getHybridWebView();

    PageHelper getPageHelper();
}
