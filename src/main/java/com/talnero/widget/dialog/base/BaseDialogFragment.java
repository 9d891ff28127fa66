/*
 * A dialog fragment base that shows a translucent dialog with no title, with a window animation
 * taken from getDialogAnimations. Back presses go to handleOnKeyDown, which subclasses override to
 * consume them. onCreateDialog wires the animation and key listener. When the immersive setting is
 * enabled and not excluded, it also sizes the window to full width and to the display height plus
 * the status bar. onActivityCreated then clears the status bar colour, or turns off dialog mode if
 * no dialog exists.
 */
package com.talnero.widget.dialog.base;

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

import com.lenovo.anyshare.ScreenConfig;
import com.lenovo.anyshare.StatusBarHelper;
import com.star.live.R;
import com.talnero.core.utils.Utils;

public class BaseDialogFragment extends BaseStatsDialogFragment {
    /**
     * Set in onAttach and null before that point, so subclasses can reach the host context.
     */
    public Context mContext;
    private DialogInterface.OnKeyListener mKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Only non-repeating back events are passed on; returning true consumes them and keeps
            // the dialog open.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return handleOnKeyDown(keyCode, event);
            }
            return false;
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            updateWidowAnimations(dialog);
        }
        if(dialog!=null) {
            dialog.setOnKeyListener(mKeyListener);
        }
        // This runs even when dialog is null, because updateWindowAttributes checks for null
        // itself.
        updateWindowAttributes(dialog);
        return dialog;
    }

    private void updateWindowAttributes(Dialog dialog) {
        // Any failure while reading metrics or setting attributes is swallowed, and the window
        // keeps its default size.
        try {
            if (dialog != null && ScreenConfig.Immersive.isEnabled() && !ScreenConfig.Immersive.isExcluded()) {
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                WindowManager wm = (WindowManager) window.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);
                params.width = dm.widthPixels;
                // Full-screen height plus the status bar, capped at the real display height
                if (Build.VERSION.SDK_INT > 16) {
                    params.height = dm.heightPixels + Utils.getStatusBarHeight(dialog.getWindow().getContext());
                    DisplayMetrics realSize = new DisplayMetrics();
                    wm.getDefaultDisplay().getRealMetrics(realSize);
                    // Example: a height of 2160 plus an 80 px status bar gives 2240, which is kept
                    // against a real height of 2340; with a real height of 2200 the result becomes
                    // 2200.
                    params.height = Math.min(params.height, realSize.heightPixels);
                } else {
                    params.height = dm.heightPixels;
                }
                window.setAttributes(params);
            }
        } catch (Exception ignore) {
        }
    }

    private void updateWidowAnimations(Dialog dialog) {
        Window theWindow = dialog.getWindow();
        if (theWindow != null) {
            theWindow.setWindowAnimations(getDialogAnimations());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            updateStatusBar(dialog);
        } else {
            // With no dialog, the fragment stops acting as a dialog before super.onActivityCreated
            // runs.
            setShowsDialog(false);
        }
        try { // a NullPointerException from the superclass is ignored
            super.onActivityCreated(savedInstanceState);
        } catch (NullPointerException e) {
        }
    }

    protected void updateStatusBar(Dialog dialog) {
        // A colour value of 0 is fully transparent.
        StatusBarHelper.setStatusBarColor(dialog.getWindow(), 0);
    }

    protected int getDialogAnimations() {
        return R.style.common_dialog_animstyle;
    }

    /**
     * By default every back press goes through, so the dialog closes normally.
     */
    protected boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
