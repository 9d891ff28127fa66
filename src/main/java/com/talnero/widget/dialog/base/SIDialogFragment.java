/*
 * A generic dialog fragment that hands its lifecycle to a delegate taken from a presenter.
 * setPresenter stores the presenter and takes its delegate, which then receives the create,
 * view-created, pause, destroy-view, cancel and dismiss calls. The delegate also supplies the
 * layout and the back-key result. Without a presenter and a delegate, the fragment dismisses
 * itself and creates no view. When the immersive setting is enabled, the view gets bottom padding
 * for a navigation bar.
 */
package com.talnero.widget.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.DialogDelegate;
import com.lenovo.anyshare.DialogPresenter;
import com.lenovo.anyshare.ScreenConfig;
import com.talnero.core.utils.Utils;

public abstract class SIDialogFragment<F extends DialogPresenter<F>, C extends DialogDelegate> extends BaseDialogFragment {
    private F presenter;
    private C delegate;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate is still null here if setPresenter has not been called yet, and it then
        // misses this callback.
        if (delegate != null)
            delegate.onCreate(this, getContext(), getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onDestroyView clears the presenter, so a recreated view also takes this path unless
        // setPresenter is called again.
        if (presenter == null || delegate == null) {
            dismiss();
            return null;
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        delegate.onViewCreated(view);
        applyNavigationBarPadding(view);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (delegate != null)
            delegate.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null)
            delegate.onDestroyView();
        this.presenter = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (delegate != null)
            delegate.onCancel(dialog);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (delegate != null)
            delegate.onDismiss(dialog);
        this.presenter = null;
    }

    @Override
    protected boolean handleOnKeyDown(int keyCode, KeyEvent event) {
        return delegate != null ? delegate.onBackPressed() : false;
    }

    private int getLayoutId() {
        return delegate.getLayoutId();
    }

    @Nullable
    public F getPresenter() {
        return presenter;
    }

    public void setPresenter(F presenter) {
        this.presenter = presenter;
        // The presenter must be non-null, because its getDelegate is called directly.
        delegate = (C) this.presenter.getDelegate();
    }

    @Nullable
    public C getDelegate() {
        return delegate;
    }

    private void applyNavigationBarPadding(final View view){
        try {
            if (Build.VERSION.SDK_INT > 16 && ScreenConfig.Immersive.isEnabled() && !ScreenConfig.Immersive.isExcluded()) {
                // Posting waits for layout, so getHeight returns the laid-out size.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                        DisplayMetrics display = new DisplayMetrics();
                        wm.getDefaultDisplay().getMetrics(display);
                        DisplayMetrics realSize = new DisplayMetrics();
                        wm.getDefaultDisplay().getRealMetrics(realSize);
                        int statusBarHeight = Utils.getStatusBarHeight(mContext);
                        int height = view.getHeight();
                        // Example: 2340 real minus 80 status bar minus 2160 usable gives 100.
                        // Padding is applied only when the view is at least that much taller than
                        // the usable height; a view height of 2260 gives 2260 - 2160 = 100, which
                        // is at least 100, so it qualifies.
                        int navigationBarHeight = realSize.heightPixels-statusBarHeight-display.heightPixels;
                        if(navigationBarHeight>0 && height-display.heightPixels>=navigationBarHeight){
                            view.setPadding(0,0,0,navigationBarHeight);
                        }
                    }
                });
            }
        }catch (Exception ignore){
        }
    }
}
