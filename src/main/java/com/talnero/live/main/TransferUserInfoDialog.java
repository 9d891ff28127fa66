/*
 * Non-cancelable dialog that confirms the recipient of a coin transfer. newInstance stores the
 * user id and coin count as arguments; onViewCreated reads them, rounds the corners, shows a
 * spinner with OK disabled and fetches the profile on a background task. On success the avatar,
 * id, nickname and coin tip appear and OK is enabled. On failure the error message is toasted and
 * the dialog closes. OK closes the dialog and, when the parent fragment is a GoldFragment, asks it
 * to transfer the coins.
 */
package com.talnero.live.main;

import android.app.Dialog;
import android.graphics.Outline;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;
import com.talnero.live.main.billwallet.GoldFragment;
import com.talnero.livesdk.remote.data.UserProfileBasic;

public class TransferUserInfoDialog extends AppCompatDialogFragment {
    private ContentLoadingProgressBar progressBar;

    /**
     * Read from the arguments in onViewCreated. These stay null and 0 if no arguments were set.
     */
    private String userId;
    private long coins;

    private ImageView avatarView;
    private TextView userIdView, nickNameView, descView;
    private Button cancelButton, okButton;

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Any exception from showing, such as showing after the host's state is saved, is printed
        // and swallowed, so the dialog simply does not appear.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Neither back nor an outside touch closes the dialog; only the two buttons or a failed
        // fetch do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_transfer_user_info, container, true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, no views are bound and no fetch runs.
        if (getArguments() == null) {
            return;
        }
        userId = getArguments().getString("bundle_user_id");
        coins = getArguments().getLong("bundle_coins");

        applyRoundedOutline(view);
        initViews(view);
        fetchUserInfo(userId);
    }

    private void applyRoundedOutline(View view) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The corner radius is 16dp converted to pixels, and clipping to the outline
                // applies it to the content.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dpToPx(requireActivity(), 16.0F));
            }
        });
        view.setClipToOutline(true);
    }

    private void initViews(View view) {
        progressBar = view.findViewById(R.id.loading);

        avatarView = view.findViewById(R.id.avatar);
        userIdView = view.findViewById(R.id.user_id);
        nickNameView = view.findViewById(R.id.nick_name);
        descView = view.findViewById(R.id.desc);

        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new ClickListenerWrapper(this::onCancelClicked));
        okButton = view.findViewById(R.id.ok);
        // OK stays disabled until showUserInfo runs, so a transfer needs a loaded profile.
        okButton.setEnabled(false);
        okButton.setOnClickListener(new ClickListenerWrapper(this::onOkClicked));

        progressBar.setVisibility(View.VISIBLE);
        avatarView.setVisibility(View.GONE);
        userIdView.setVisibility(View.GONE);
        nickNameView.setVisibility(View.GONE);
        descView.setVisibility(View.GONE);
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onOkClicked(View view) {
        // Dismisses before calling the parent. The transfer is only requested when the dialog is
        // hosted as a child of GoldFragment.
        dismiss();
        if (getParentFragment() instanceof GoldFragment) {
            ((GoldFragment) getParentFragment()).transferCoins(userId, coins);
        }
    }

    private void showUserInfo(UserProfileBasic userProfileBasic) {
        progressBar.setVisibility(View.GONE);

        avatarView.setVisibility(View.VISIBLE);
        userIdView.setVisibility(View.VISIBLE);
        nickNameView.setVisibility(View.VISIBLE);
        descView.setVisibility(View.VISIBLE);

        okButton.setEnabled(true);

        // The avatar shows the default drawable while loading, on error and for a null URL, and is
        // cropped to a circle.
        Glide.with(this)
                .load(userProfileBasic.userProfile.avatar)
                .placeholder(R.drawable.live_default_avatar)
                .error(R.drawable.live_default_avatar)
                .fallback(R.drawable.live_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(avatarView);
        // Shows "ID : " followed by the id and a trailing space.
        userIdView.setText(String.format("ID : %s ", userProfileBasic.userProfile.userId));
        nickNameView.setText(userProfileBasic.userProfile.nickname);
        descView.setText(getString(R.string.live_wallet_transfer_user_info_tip, String.valueOf(coins)));
    }


    /**
     * 根据用户id获取用户信息
     */
    private void fetchUserInfo(String userId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Volatile so the value written by execute on the worker thread is seen by callback.
            volatile UserProfileBasic userProfileBasic;

            @Override
            public void execute() throws Exception {
                userProfileBasic = LiveApiFacade.LiveRmiClient.getUserProfile(userId);
            }

            @Override
            public void callback(Exception e) {
                // Drops the result if the fragment is no longer attached to an activity, so no
                // views are touched after teardown.
                if (getActivity() == null || !isAdded() || isDetached()) {
                    return;
                }
                if (e != null) {
                    e.printStackTrace();
                    ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    // State-loss dismissal lets the dialog close even after the host has saved its
                    // state.
                    dismissAllowingStateLoss();
                } else {
                    showUserInfo(userProfileBasic);
                }

            }
        });
    }

    public static TransferUserInfoDialog newInstance(String userId, long coins) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_user_id", userId);
        bundle.putLong("bundle_coins", coins);

        TransferUserInfoDialog transferUserInfoDialog = new TransferUserInfoDialog();
        transferUserInfoDialog.setArguments(bundle);

        return transferUserInfoDialog;
    }
}
