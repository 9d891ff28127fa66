/*
 * Shows a small centered help dialog whose text comes from LiveConfig, falling back to a bundled
 * string. The close button only dismisses, while the feedback button first calls
 * onFeedbackRequested and then dismisses. Each dismissal reports onDismissed to the listener, and
 * a missing listener is tolerated.
 */
package com.talnero.livesdk.live.charge;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.DensityUtils;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

@SuppressLint("ModuleApiLint")
public class RechargeHelpWindow extends BaseDialogFragment {
    private HelpListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_window_recharge_help_layout, container);
    }

    @Override
    public void onViewCreated(View $, @Nullable Bundle savedInstanceState) {
        super.onViewCreated($, savedInstanceState);
        bindViews($);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window settings need both the dialog and a context, so without them the window keeps its
        // defaults.
        if (getDialog() == null || getContext() == null) {
            return;
        }
        // Tapping outside cancels the dialog. The window then gets no padding, a width of 320dp,
        // content height, centered gravity, no dim and a transparent background.
        getDialog().setCanceledOnTouchOutside(true);
        Window window = getDialog().getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = DensityUtils.dpToPx(getContext(), 320.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.dimAmount = 0f;
        window.setBackgroundDrawableResource(R.color.translate);
        window.setAttributes(lp);
    }

    private void bindViews(View $) {
        if (getContext() == null) {
            return;
        }
        // A value configured under live_feedback_content replaces the default help text.
        final String content = LiveConfig.getString(getContext(), "live_feedback_content", getContext().getString(R.string.live_recharge_help_content));
        $.findViewById(R.id.live_feedback_close).setOnClickListener(this::onCloseClick);
        $.findViewById(R.id.live_feedback).setOnClickListener(this::onFeedbackClick);
        TextView contentText = $.findViewById(R.id.feedback_content);
        contentText.setText(content);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onFeedbackClick(View view) {
        if (listener != null) {
            listener.onFeedbackRequested();
        }
        dismiss();
    }

    public void setListener(HelpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public interface HelpListener {
        void onFeedbackRequested();
        void onDismissed();
    }
}
