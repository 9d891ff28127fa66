/*
 * Bottom-anchored duel invitation that shows both avatars and the opponent's name, and closes
 * itself after 15 seconds unless the user accepts or refuses. setDuelInfo and setListener must be
 * called before the view is created, because initViews reads the fields once and the button
 * handlers call the listener without a null check. One CountDownTimer drives the refuse-button
 * label. It is started by show, restarted when the views are built, and cancelled by every dismiss
 * path, including onDismiss for a back press.
 */
package com.talnero.livesdk.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;

public class PKDialog extends DialogFragment {

    /**
     * The timer runs for 15 000 ms and ticks every 1 000 ms; reaching the end dismisses the dialog
     * without calling either listener method.
     */
    private final CountDownTimer countDownTimer = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so a tick with 14 987 ms left shows 14.
            String countDown = String.valueOf((int) (millisUntilFinished / 1000));
            // The timer starts in show, so ticks can arrive before initViews has found the refuse
            // button.
            if (refuseButton != null)
                refuseButton.setText(getContext().getString(R.string.refuse_count_down, countDown));
        }

        @Override
        public void onFinish() {
            // Uses the state-loss variant because the timer can finish after the host has saved
            // its state, when a plain dismiss would throw.
            dismissAllowingStateLoss();
        }
    };
    String selfAvatarUrl;
    String otherAvatarUrl;
    String opponentName;
    ImageView selfAvatarView;
    ImageView otherAvatarView;
    TextView refuseButton;
    TextView msgView;
    private PKDialogListener listener;

    @Override
    public void onStart() {
        super.onStart();
        // The window exists by onStart. The layout is set to full width and content height at the
        // bottom, with no dimming, a transparent background and no decor padding, so the layout
        // reaches the screen edges.
        final Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(R.color.transparent);
        params.dimAmount = 0;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false); // 设置点击屏幕Dialog不消失

        View root = inflater.inflate(R.layout.dialog_live_pk_layout, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            // Removing this fragment first lets show be called again on an instance that is
            // already added; any exception is printed, and the timer is then not started.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
            countDownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Each dismiss path cancels the timer so that a later tick or finish cannot act on a
        // closed dialog.
        countDownTimer.cancel();
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        countDownTimer.cancel();
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        countDownTimer.cancel();
        super.onDismiss(dialog);
    }

    public void setListener(PKDialogListener listener) {
        this.listener = listener;
    }

    public void setDuelInfo(String otherAvatarUrl, String selfAvatarUrl, String opponentName) {
        this.otherAvatarUrl = otherAvatarUrl;
        this.selfAvatarUrl = selfAvatarUrl;
        this.opponentName = opponentName;
    }

    private void initViews(View view) {
        msgView = view.findViewById(R.id.msg);
        otherAvatarView = view.findViewById(R.id.other);
        selfAvatarView = view.findViewById(R.id.self);

        view.findViewById(R.id.accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer.cancel();
                listener.onAllow();
                dismiss();
            }
        });

        refuseButton = view.findViewById(R.id.refuse);
        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRefuse();
                dismiss();
            }
        });
        // Restarting here makes the 15 seconds count from view creation rather than from show.
        countDownTimer.cancel();
        countDownTimer.start();
        // A null URL shows the fallback and a failed load shows the error drawable, both the
        // default avatar, with the result cropped to a circle.
        Glide.with(getContext()).load(otherAvatarUrl)
                .error(R.drawable.live_default_avatar)
                .fallback(R.drawable.live_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(otherAvatarView);
        Glide.with(getContext()).load(selfAvatarUrl)
                .error(R.drawable.live_default_avatar)
                .fallback(R.drawable.live_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(selfAvatarView);

        msgView.setText(opponentName+" wants to have a duel with you");
    }

    public interface PKDialogListener {
        void onAllow();

        void onRefuse();
    }
}
