package com.talnero.base.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.star.live.R;

/**
 * Base of the app's activities. The status bar takes getPrimaryDarkColorReal(); a white theme
 * also gets dark status-bar icons. Back goes through onBackPressedEx(), which subclasses override.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean animationEnabled = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarColor();
    }

    protected void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, getPrimaryDarkColorReal()));
        }
        if (Build.VERSION.SDK_INT >= 23 && isUseWhiteTheme()) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * The feature this screen belongs to, for statistics; null for none.
     */
    public String getFeatureId() {
        return null;
    }

    protected int getPrimaryColor() {
        return R.color.primary_blue;
    }

    protected int getPrimaryDarkColor() {
        return R.color.primary_blue;
    }

    /**
     * The status-bar colour: the dark primary colour from Android 5.0 on, the primary one before.
     */
    public int getPrimaryDarkColorReal() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getPrimaryDarkColor();
        }
        return getPrimaryColor();
    }

    public boolean isUseWhiteTheme() {
        return false;
    }

    /**
     * The tag this screen's dialogs are shown under.
     */
    public String getClassSimpleName() {
        return getClass().getSimpleName();
    }

    /**
     * Image requests bound to this screen's lifecycle.
     */
    public RequestManager getRequestManager() {
        return Glide.with(this);
    }

    /**
     * Whether closing this screen plays the window animation; off, it closes at once.
     */
    public void setAnimationEnabled(boolean enabled) {
        animationEnabled = enabled;
    }

    @Override
    public void finish() {
        super.finish();
        if (!animationEnabled) {
            overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedEx();
    }

    /**
     * The back key; by default the activity's usual back behaviour.
     */
    public void onBackPressedEx() {
        super.onBackPressed();
    }
}
