/*
 * Hosts LiveLoginMainFragment on a full-screen page, but closes at once when an account is already
 * logged in. Every finish, including that early one, first opens the SDK home screen, so leaving
 * this page lands on home.
 */
package com.talnero.livesdk.live.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LiveSdk;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

@SuppressLint("ModuleApiLint")
public class LiveLoginMainActivity extends BaseActivity {
    @Override
    public String getPageName() {
        return "";
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AccountManager.isLoggedIn()) {
            finish();
            return;
        }
        setContentView(R.layout.live_base_activity);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, LiveLoginMainFragment.newInstance())
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void applyImmersiveStatusBar() {
        // From Lollipop on, the bars are drawn transparent by the app. KitKat only supports the
        // translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // These layout flags let content extend under the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    public void finish() {
        // Opening home before super.finish() applies to every exit path, including the
        // already-logged-in one in onCreate.
        LiveSdk.openHome(this);
        super.finish();
    }
}
