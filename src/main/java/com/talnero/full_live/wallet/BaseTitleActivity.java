/*
 * Sets up activities whose content is drawn under a transparent status bar. It also supplies theme
 * colour resource ids to the BaseActivity hooks and manages one reusable loading dialog.
 */
package com.talnero.full_live.wallet;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.CallSuper;

import com.star.live.R;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

/**
 * 基础样式
 *
 * 状态栏透明,内容延伸到状态栏下方
 */
public class BaseTitleActivity extends BaseStateActivity{
    /**
     * Created on the first showLoadingDialog call and reused by later calls.
     */
    protected CommonProgressCustomDialogFragment mLoadingDialog;
    protected long mExitTime = 0;

    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // API 21 and up can make the status bar colour transparent directly. Older versions rely
        // on the translucent-status window flag instead.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // These layout flags let content extend under the status bar. LAYOUT_STABLE keeps the
        // reported insets unchanged when the system bars show or hide.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }




    @Override
    public String getFeatureId() {
        return null;
    }

    @Override
    public int getPrimaryColor() {
        // isUseWhiteTheme returns true here, so this gives color_ffffff on API 23 and up and
        // color_dcdcdc below that, unless a subclass overrides the theme.
        return !isUseWhiteTheme() ? R.color.transparent : getWhiteThemeDarkColor();
    }

    @Override
    public int getPrimaryDarkColor() {
        return !isUseWhiteTheme() ? R.color.transparent : getWhiteThemeDarkColor();
    }

    private int getWhiteThemeDarkColor() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? R.color.color_ffffff : R.color.color_dcdcdc;
    }

    @Override
    public int getPrimaryDarkColorReal() {
        // Below Lollipop this falls back to the primary colour. Here both methods compute the same
        // value anyway.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getPrimaryDarkColor();
        }
        return getPrimaryColor();
    }

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }






    protected void showLoadingDialog(){
        if(mLoadingDialog==null){
            mLoadingDialog = CommonProgressCustomDialogFragment.create(this, "loading", "");
        }
        // Repeated calls show the same dialog instance again rather than creating new ones.
        mLoadingDialog.show();
    }

    protected void hiddenLoadingDialog(){
       // Calling this before any show does nothing.
       if(mLoadingDialog!=null){
           mLoadingDialog.dismiss();
       }
    }
}
