/*
 * Pops up an invite that shows the inviter's avatar and name, with agree and disagree buttons. The
 * constructor sets the content view, and onViewCreated then finds the views and wires the buttons,
 * so showInvite only works after construction has finished. Each time the window is shown, a
 * ten-second countdown starts that rewrites the agree label every second and dismisses the window
 * when it runs out. Dismissal by any route cancels the timer.
 */
package com.talnero.livesdk.voice.invitewindow;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.widget.CircleImageView;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Both buttons call dismiss() before their callback. When the countdown ends, dismiss() runs with neither
 * callback.
 */
public class InviteVoiceWindow extends BasePopupWindow {

    private TextView agreeButton;
    private CircleImageView headView;
    private TextView titleView;
    private CountDownTimer countDownTimer;
    private ConfirmDialog.DialogOkListener okCallback;
    private ConfirmDialog.CancelListener cancelCallback;

    public InviteVoiceWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());

    }


    public View onCreateContentView() {
        return createPopupById(R.layout.live_invite_window_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view) {
        super.onViewCreated(view);
        agreeButton = (TextView) findViewById(R.id.invite_agree);
        headView = (CircleImageView) findViewById(R.id.invite_head);
        titleView = (TextView) findViewById(R.id.invite_title);
        findViewById(R.id.invite_disagree).setOnClickListener(this::onCancelClicked);
        agreeButton.setOnClickListener(this::onAgreeClicked);
    }

    private void onCancelClicked(View v) {
        dismiss();
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
    }

    private void onAgreeClicked(View v) {
        dismiss();
        if (okCallback != null) {
            okCallback.onOK();
        }
    }

    /**
     * sub must be non-null. An image load failure is caught and printed so the title is still set.
     */
    public void showInvite(LiveInfoBean.Subscription sub) {
        try {
            ImageLoadHelper.loadImageWithSize(getContext(), sub.avatar, headView,
                    R.drawable.live_icon_head_default);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        titleView.setText(sub.name);
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Total 10000 ms, ticking every 1000 ms. A new timer is created on every show, so each
        // showing counts from ten again.
        countDownTimer = new CountDownTimer(10 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // The label gets whole seconds by integer division; for example, 9980 ms left
                // gives 9.
                agreeButton.setText(getContext().getString(R.string.live_button_agree, millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The timer is null if the window was dismissed without ever being shown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Either callback may stay null; the button handlers check before calling.
     */
    public void setOkCallback(ConfirmDialog.DialogOkListener callback) {
        okCallback = callback;
    }

    public void setCancelCallback(ConfirmDialog.CancelListener callback) {
        cancelCallback = callback;
    }
}
