package com.lenovo.anyshare;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.talnero.widget.dialog.base.SIDialogFragment;

/**
 * The view side of an SIDialogFragment: supplies its layout, binds it and hears its lifecycle.
 */
public interface DialogDelegate {
    void onCreate(SIDialogFragment fragment, Context context, Bundle args);

    int getLayoutId();

    void onViewCreated(View contentView);

    void onPause();

    void onDestroyView();

    void onCancel(DialogInterface dialog);

    void onDismiss(DialogInterface dialog);

    /**
     * @return true when the back press is consumed and the dialog stays open
     */
    boolean onBackPressed();
}
