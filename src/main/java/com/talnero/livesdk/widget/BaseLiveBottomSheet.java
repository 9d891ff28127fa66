/*
 * Bottom sheet dialog whose one-argument constructor applies the module's BottomSheetDialog style.
 * The other constructors pass the theme or cancel settings straight to the parent, and the attach
 * override only calls super.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.star.live.R;

public class BaseLiveBottomSheet extends BottomSheetDialog {


    public BaseLiveBottomSheet(@NonNull Context context) {
        super(context,R.style.BottomSheetDialog);
    }

    public BaseLiveBottomSheet(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected BaseLiveBottomSheet(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}
