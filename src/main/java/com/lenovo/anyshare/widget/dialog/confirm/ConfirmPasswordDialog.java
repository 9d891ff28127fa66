/*
 * A DialogFragment whose settings live only in a Builder: Builder.show creates the fragment,
 * attaches itself as params and shows it with the activity's support fragment manager.
 * onCreateDialog then builds an AlertDialog around a masked EditText from those params. Because
 * params is a plain field, not in the arguments bundle, an instance the system recreates has none.
 * That instance builds from an empty Builder and dismisses itself. The cancel listener can be
 * reached from the negative button or from onCancel.
 */
package com.lenovo.anyshare.widget.dialog.confirm;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.ConfirmDialog;

/**
 * Asks for a password: title, message, a password field (prefilled when one is set) and
 * OK/cancel. OK hands the text to the operate listener; cancel tells the cancel listener.
 */
public class ConfirmPasswordDialog extends DialogFragment {
    private Builder params;

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // params is null when the fragment was recreated, such as after a configuration change. An
        // empty Builder still lets a non-null Dialog be returned while the fragment dismisses
        // itself.
        if (params == null) {
            params = new Builder();
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
        final EditText input = new EditText(requireContext());
        // The text class plus the password variation masks the typed characters.
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.setHint(params.inputHint);
        if (params.password != null) {
            input.setText(params.password);
            // The cursor goes to the end of the prefilled password so editing continues from
            // there.
            input.setSelection(params.password.length());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (params.operateListener != null) {
                            // The text is read when OK is tapped; an empty field hands over "".
                            params.operateListener.onOk(input.getText().toString());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A button click dismisses rather than cancels the dialog, so onCancel
                        // below does not also fire for this tap.
                        if (params.cancelListener != null) {
                            params.cancelListener.onCancel();
                        }
                    }
                })
                .create();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Covers back presses and outside touches, which cancel the dialog; params is checked
        // since it may not be set.
        super.onCancel(dialog);
        if (params != null && params.cancelListener != null) {
            params.cancelListener.onCancel();
        }
    }

    /**
     * One Builder can be shown more than once; every dialog shown from it shares the same values
     * and listeners.
     */
    public static class Builder {
        private String title;
        private String message;
        private String inputHint;
        private String password;
        private ConfirmDialog.CancelListener cancelListener;
        private ConfirmDialog.OperateListener operateListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setInputHint(String inputHint) {
            this.inputHint = inputHint;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setCancelListener(ConfirmDialog.CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public Builder setOperateListener(ConfirmDialog.OperateListener listener) {
            this.operateListener = listener;
            return this;
        }

        /**
         * Shown only on a FragmentActivity; null elsewhere.
         */
        public ConfirmPasswordDialog show(Context context, String tag) {
            // The support fragment manager exists only on a FragmentActivity; any other context
            // shows nothing.
            if (!(context instanceof FragmentActivity)) {
                return null;
            }
            ConfirmPasswordDialog dialog = new ConfirmPasswordDialog();
            // params must be set before show so that onCreateDialog finds it.
            dialog.params = this;
            dialog.show(((FragmentActivity) context).getSupportFragmentManager(), tag);
            return dialog;
        }
    }
}
