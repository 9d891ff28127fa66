/*
 * Bottom sheet for ending a live connection. When attached, it shows the current user's avatar
 * with a white border, wires the hang-up button, and requests the user's details from the server
 * so the avatar frame can be shown. Hang-up notifies onHangupClick and then dismisses, while
 * cancel (for example a back press) notifies onCancel. Subclasses can supply another layout
 * through getLayoutId.
 */
package com.talnero.livesdk.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.UserDetailRsp;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;

import im.IMError;

public class LiveDisconnectDialog extends BaseLiveBottomSheet {
    protected LiveDisconnectListener onClickListener;
    private LiveNormalHeadView headView;
    protected View view;

    public LiveDisconnectDialog(@NonNull Context context) {
        super(context);
        // getLayoutId runs from the constructor, so an override must not rely on the subclass's
        // own fields, which are not yet assigned at this point.
        init(getLayoutId());
    }

    public LiveDisconnectDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init(getLayoutId());
    }

    protected LiveDisconnectDialog(@NonNull Context context, boolean cancelable,
                                   DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(getLayoutId());
    }

    protected void init(int layoutId) {
        view = getLayoutInflater().inflate(layoutId, null);
        setContentView(view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        headView = (LiveNormalHeadView) view.findViewById(R.id.circle_image_head);
        headView.applyIconBorder(2, ContextCompat.getColor(getContext(), R.color.white));
        String myIcon = LiveSdk.getCurrentUser().getAvatar();
        headView.updateHeadWithFrame(myIcon, null);

        findViewById(R.id.live_hangup_button).setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onHangupClick();
            }
            dismiss();
        });

        fetchUserData();
    }

    private void fetchUserData() {
        // Only a success code with a parsable body has an effect; other codes, parse failures and
        // onError leave the head view without a frame.
        ChatFlagStore.requestUserDetail(LiveSdk.getToken(), new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int seq, RspMsg result) {
                if (result.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        UserDetailRsp rsp = UserDetailRsp.parseFrom(result.getBody());
                        // The update is posted to the view so it runs on the UI thread, where the
                        // head view may be touched; the user record in AppConfig is replaced in
                        // the same step.
                        view.post(new Runnable() {
                            @Override
                            public void run() {
                                updateView(rsp);
                                AppConfig.INSTANCE.setUser(rsp.getUser());
                            }
                        });
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(ApiKey apiKey, int seq, IMError e) {

            }
        });
    }

    private void updateView(UserDetailRsp rsp) {
        headView.showFrame(rsp.getUser().getFrameUrl());
    }

    @Override
    public void cancel() {
        // The listener hears onCancel after the base cancel; the hang-up button calls dismiss
        // instead, so that path never reaches this method.
        super.cancel();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public LiveDisconnectDialog setOnClickListener(LiveDisconnectListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public interface LiveDisconnectListener {
        void onHangupClick();

        void onCancel();
    }

    protected int getLayoutId() {
        return R.layout.dialog_live_disconnect_layout;
    }
}
