/*
 * Shows a centered, cancelable error dialog from a fixed layout, whose quit_ok view closes it.
 * Every dismissal, whether from that view, an outside tap or back, reaches onDismiss, which
 * forwards it through notifyDismiss.
 */
package com.talnero.siplayer.local.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.star.live.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

public class VideoErrorCustomDialog extends BaseActionDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        View view = inflater.inflate(getLayoutRes(), container, false);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog != null) {
            Window window = dialog.getWindow();
            // Centers the window and lets an outside tap or back close the dialog.
            window.setGravity(Gravity.CENTER);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }

        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view with id quit_ok acts as the close button.
        TextView title = view.findViewById(R.id.quit_ok);
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the base handling, for every way the dialog closes.
        notifyDismiss();
    }

    private int getLayoutRes() {
        return R.layout.video_player_error;
    }
}
