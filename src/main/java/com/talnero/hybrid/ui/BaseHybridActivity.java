/*
 * Base screen for hybrid pages. It applies the app font and inflates the hybrid layout, then
 * forwards lifecycle, key, activity-result and new-intent events to a HybridPageHost controller.
 * Subclasses must assign that controller in their own onCreate after calling super, because every
 * forwarding method dereferences it. Permission results go to whichever callback was last
 * registered through setPermissionRequestListener.
 */
package com.talnero.hybrid.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.FontManager;
import com.lenovo.anyshare.HybridPageHost;
import com.star.live.R;

public class BaseHybridActivity extends FragmentActivity implements ActivityUtils.PermissionHost {

    /**
     * Assigned by subclasses; no method here checks it for null.
     */
    protected HybridPageHost controller;
    protected ActivityUtils.PermissionCallback permissionListener;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FontManager.getInstance().apply(this);
        setContentView(R.layout.hybrid_web_activity);
    }

    @Override
    public void onStart() {
        // Any failure while starting, including from the controller, closes the screen instead of
        // crashing it.
        try {
            super.onStart();
            controller.onStart();
        } catch (Throwable e) {
            finish();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent first means later getIntent calls, including any the
        // controller makes, see the new one.
        this.setIntent(intent);
        controller.onNewIntent(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        controller.onResume();
    }

    @Override
    public void onPause() {
        // Failures during pause are swallowed so the pause still completes.
        try {
            super.onPause();
            controller.onPause();
        } catch (Throwable e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the view teardown happens here; the controller's onDestroy runs from finish
        // instead.
        controller.onDestroyView();
    }


    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if(Build.VERSION.SDK_INT >= 23) {
            // Requests dark status-bar icons and lets the layout draw behind the status bar; the
            // light-status-bar flag exists only from API 23.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets first refusal on key events, and a true result consumes the event.
        if (controller.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        controller.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        // Runs on every explicit finish call, before the activity's own finish.
        controller.onDestroy();
        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // super is not called; results go only to the registered callback.
        ActivityUtils.handlePermissionsResult(permissions, grantResults, permissionListener);
    }

    public HybridPageHost getController() {
        return controller;
    }

    @Override
    public void setPermissionRequestListener(ActivityUtils.PermissionCallback permissionListener) {
        this.permissionListener = permissionListener;
    }
}
