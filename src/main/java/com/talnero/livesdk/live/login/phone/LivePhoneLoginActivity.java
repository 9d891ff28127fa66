/*
 * Hosts the phone login screen. It reads the "isHalf" intent flag and uses it to choose between
 * the half-screen and full-screen login fragment, which it places in fragment_container. The
 * intent extras are passed on as that fragment's arguments. The same flag decides the page name
 * used for stats (none in half mode) and whether going back plays the slide-right transition.
 * Activity results with request code 257 go straight to the hosted fragment instead of the default
 * dispatch.
 */
package com.talnero.livesdk.live.login.phone;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;

/**
 * 用户登录页面的 Activity
 */
@SuppressLint("ModuleApiLint")
public class LivePhoneLoginActivity extends BaseActivity {
    private Fragment mFragment;
    private boolean isHalf = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        this.isHalf = getIntent().getBooleanExtra("isHalf", false);
        overridePendingTransition(R.anim.login_page_in_animation, R.anim.login_page_out_animation);
        super.onCreate(savedInstanceState);
        // Portrait is forced on every API level except 26 (O), which keeps whatever orientation
        // the manifest or system gives.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.live_base_activity);
        // On recreation the fragment manager has already restored the fragment into the container,
        // so it is looked up and reused rather than adding a second copy on top.
        if (savedInstanceState != null) {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (mFragment != null) {
            return;
        }
        mFragment = isHalf ? new LivePhoneLoginHalfFragment() : new LivePhoneLoginFragment();
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The fragment's arguments mirror the intent extras as they are. Without extras the
            // fragment gets no arguments.
            mFragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void applyImmersiveStatusBar() {
        // 状态栏透明，内容延伸到状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT); //设置状态栏的背景颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public String getPageName() {
        // The fragment builds its full-screen stats paths from this value, so a close tap reports
        // "/live_login/close/x". Half mode returns null.
        return isHalf ? null : "/live_login";
    }

    @Override
    public void onBackPressed() {
        if (!isHalf) {
            overridePendingTransition(R.anim.login_page_right_in_animation, R.anim.login_page_right_out_animation);
        }
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 257 is handed to mFragment directly. mFragment is always set by the end of
        // onCreate, whether it was restored or newly added.
        if (requestCode == 257) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
