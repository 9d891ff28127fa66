/*
 * Base activity that logs the install state when its context is attached, lays content behind a
 * transparent status bar on create, and holds one lazily created loading dialog. Page tracking
 * from BaseStateActivity also applies to it.
 */
package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.BundleInstaller;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

@SuppressLint("ModuleApiLint")
public abstract class BaseActivity extends BaseStateActivity {

    private static final String TAG = "LiveBaseActivity";

    /**
     * Built on the first showLoading call and cleared by dismissLoading, so the next show builds a
     * fresh one.
     */
    protected CommonProgressCustomDialogFragment progressDialog;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Log.d(TAG, "Bundle install Activity");
        // Logs whatever BundleInstaller reports for this activity.
        Log.d(TAG, "Bundle install Activity Finish:"+ BundleInstaller.getInstallState(this));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyImmersiveStatusBar();
    }

    protected void applyImmersiveStatusBar() {
        if (Build.VERSION.SDK_INT >= 21) {
            // Android 5.0开始才能用window.setStatusBarColor,全透明
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            // Android 4.4 到 Android 5.0只能设置FLAG_TRANSLUCENT_STATUS
            //透明状态栏,我们app即会顶上去
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // Applied at every API level, so content is laid out under the status bar even where
        // neither branch above changed the window.
        final int visibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        getWindow().getDecorView().setSystemUiVisibility(visibility);

        if (Build.VERSION.SDK_INT >= 23) {
            //白色背景，黑色状态栏
            final View decorView = getWindow().getDecorView();
            // ORed onto the current flags so the fullscreen and stable flags set just above are
            // kept.
            int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
    }

    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = CommonProgressCustomDialogFragment.create(this, "loading", "");
        }
        progressDialog.show();
    }

    public void dismissLoading() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Cleared even when already null, so showLoading always starts from a new dialog after a
        // dismiss.
        progressDialog = null;
    }
}
