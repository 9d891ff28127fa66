/*
 * Base dialog fragment that sets up its dialog window with an enter and exit animation style, a
 * back-key hook and, on tablets in portrait, a window sized to the full display. onCreateDialog
 * applies the animation, then the key listener, then the size. onActivityCreated then applies the
 * window style, or switches to non-dialog display when there is no dialog. Subclasses customize it
 * through getAnimStyle, applyWindowStyle and handleKeyEvent, and can make an action depend on
 * login through checkLoginOrToast.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.DeviceConfig;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.StatusBarHelper;
import com.star.live.R;
import com.talnero.core.utils.Utils;
import com.talnero.widget.dialog.base.BaseStatsDialogFragment;

@SuppressLint("ModuleApiLint")
public class DimAmountDialogFragment extends BaseStatsDialogFragment {
    /**
     * Set in onAttach and null before the fragment is attached.
     */
    protected Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            setWindowAnimation(dialog);
        }

        if (dialog != null) {
            dialog.setOnKeyListener(keyListener);
        }
        adjustWindowSize(dialog);
        return dialog;
    }


    /**
     * Only tablets in portrait are resized: the width becomes the display width and the height
     * becomes the display height, plus the status bar on newer API levels. Any exception, for
     * example from a null window, is swallowed and the default size stays.
     */
    private void adjustWindowSize(Dialog dialog) {
        try {
            if (dialog != null && DeviceConfig.INSTANCE.isTablet() && !DeviceConfig.INSTANCE.isLandscape()) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowParams = window.getAttributes();
                WindowManager wm = (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(metrics);
                windowParams.width = metrics.widthPixels;
                // getRealMetrics needs API 17, so older devices use the plain display height.
                if (Build.VERSION.SDK_INT > 16) {
                    // Display height plus the status bar height, capped below at the real
                    // full-display height. For example, 1800 plus 120 against a real height of
                    // 1900 gives 1900.
                    windowParams.height = metrics.heightPixels + Utils.getStatusBarHeight(window.getContext());
                    // The same metrics object is refilled with the real full-display size so it
                    // can serve as the cap.
                    wm.getDefaultDisplay().getRealMetrics(metrics);
                    windowParams.height = Math.min(windowParams.height, metrics.heightPixels);
                } else {
                    windowParams.height = metrics.heightPixels;
                }
                window.setAttributes(windowParams);
            }
        } catch (Exception e) {
            //no op
        }
    }


    private void setWindowAnimation(final Dialog dialog) {
        Window win = dialog.getWindow();
        if (win != null) {
            win.setWindowAnimations(getAnimStyle());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Without a dialog, the fragment is switched to non-dialog display so the superclass
        // treats it as a regular fragment.
        if (dialog != null) {
            applyWindowStyle(dialog);
        } else {
            setShowsDialog(false);
        }
        // a NullPointerException from the superclass is ignored
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException e) {
        }
    }

    protected void applyWindowStyle(Dialog dialog) {
        // A color of 0 as an ARGB int is fully transparent.
        StatusBarHelper.setStatusBarColor(dialog.getWindow(), 0);
    }

    /**
     * Despite its name, this opens the login flow through LoginContract and passes content as its
     * message.
     */
    protected void showToast(String content) {
        LoginContract.showLogin(getActivity(), content);
    }

    /**
     * Shows the login prompt when no account is logged in.
     * @param content
     * @return true if the prompt was shown
     */
    protected boolean checkLoginOrToast(String content) {
        if (!AccountManager.isLoggedIn()) {
            showToast(content);
            return true;
        }

        return false;
    }

    protected int getAnimStyle() {
        return R.style.common_dialog_animstyle;
    }


    /**
     * Hook for back presses: returning true consumes the key, while the default false lets the
     * dialog handle back as usual.
     */
    protected boolean handleKeyEvent(int keyCode, KeyEvent event) {
        return false;
    }

    /**
     * Forwards only back-key events whose repeat count is 0 to handleKeyEvent, and the down and up
     * events of one press both qualify. Held-key repeats and all other keys fall through
     * unhandled.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return handleKeyEvent(keyCode, event);
            }
            return false;
        }
    };


}
