/*
 * Builds an untitled dialog on a translucent theme from widget_confirm_dialog_layout and centers
 * its window. It fills the views from the fragment arguments once the view exists and wires both
 * buttons to confirm() or cancel() from BaseActionDialogFragment.
 */
package com.talnero.siplayer.local.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.star.live.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

/**
 * Centered confirm dialog with the "title" and "rich_msg" (HTML) arguments; OK runs the ok
 * listener, cancel the cancel listener, and both close it.
 */
public class VideoPlayerConfirmCustomDialog extends BaseActionDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, ahead of onCreateDialog, so the no-title style and translucent theme
        // apply when the Dialog is built.
        this.setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_confirm_dialog_layout, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The window gravity is set only when the super call returned a dialog.
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        TextView title = view.findViewById(R.id.title_text);
        TextView message = view.findViewById(R.id.msg);
        if (args != null) {
            // Without arguments the title and message keep what the layout holds; a missing
            // "rich_msg" leaves only the message as it was.
            title.setText(args.getString("title"));
            String richMsg = args.getString("rich_msg");
            if (richMsg != null) {
                // Parsed as HTML, so tags such as <b> render as styling rather than as text.
                message.setText(Html.fromHtml(richMsg));
            }
        }
        view.findViewById(R.id.quit_ok).setOnClickListener(v -> {
            // Each button closes the dialog before running its listener.
            dismiss();
            confirm();
        });
        view.findViewById(R.id.quit_cancel).setOnClickListener(v -> {
            dismiss();
            cancel();
        });
    }
}
