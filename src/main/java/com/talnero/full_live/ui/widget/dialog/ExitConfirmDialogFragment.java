/*
 * Shows a confirm dialog to the anchor before leaving. The setters store the message and
 * listeners, and onCreateDialog builds the AlertDialog from them, so they must be set before the
 * dialog is created.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.star.live.R;

/**
 * Asks the anchor to confirm leaving the live. Without a negative listener it has only the OK
 * button.
 */
public class ExitConfirmDialogFragment extends DialogFragment {
    private String mMessage;
    private PositiveClickListener mPositiveClickListener;
    private NegativeClickListener mNegativeClickListener;

    public interface PositiveClickListener {
        void onClick();
    }

    public interface NegativeClickListener {
        void onClick();
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public void setPositiveClickListener(PositiveClickListener listener) {
        mPositiveClickListener = listener;
    }

    public void setNegativeClickListener(NegativeClickListener listener) {
        mNegativeClickListener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(mMessage)
                .setPositiveButton(R.string.common_operate_ok, (dialog, which) -> {
                    // With no positive listener, OK just closes the dialog.
                    if (mPositiveClickListener != null) {
                        mPositiveClickListener.onClick();
                    }
                });
        // The Cancel button is added only when a negative listener was set when the dialog was
        // built.
        if (mNegativeClickListener != null) {
            builder.setNegativeButton(R.string.common_operate_cancel, (dialog, which) -> mNegativeClickListener.onClick());
        }
        return builder.create();
    }
}
