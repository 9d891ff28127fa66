/*
 * Shows two edit fields, prefilled from the msg_key and msg_value arguments (empty when absent),
 * and a Save button. The listener must be set before Save is tapped. Save closes the dialog
 * whether or not a listener is set.
 */
package com.talnero.live.main.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Debug dialog of the settings screen that edits one key ("msg_key") and its value
 * ("msg_value"); Save hands both, as edited, to the listener and closes.
 */
public class EditCustomDialog extends DialogFragment {

    public interface OnSaveListener {
        void onSave(View v, String key, String value);
    }

    private OnSaveListener saveListener;

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText keyEdit = new EditText(requireContext());
        keyEdit.setText(args == null ? "" : args.getString("msg_key", ""));
        final EditText valueEdit = new EditText(requireContext());
        valueEdit.setText(args == null ? "" : args.getString("msg_value", ""));
        Button save = new Button(requireContext());
        save.setText(android.R.string.ok);
        // The texts are read at tap time, so the listener gets what the user typed. Dismissing
        // with state loss allowed keeps the close from failing after the state was saved.
        save.setOnClickListener(v -> {
            if (saveListener != null) {
                saveListener.onSave(v, keyEdit.getText().toString(), valueEdit.getText().toString());
            }
            dismissAllowingStateLoss();
        });
        root.addView(keyEdit);
        root.addView(valueEdit);
        root.addView(save);
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(root);
        return dialog;
    }
}
