/*
 * Runs the compose screen for a moment: text input with a counter, a photo wall, a location chip,
 * and a send button. User edits are stored in the presenter's recorder. Photo requests go to the
 * presenter with codes built from an action byte plus the photo position. The presenter reports
 * back through onUploadProgress, onError and onPublishResult. Sending shows a loading indicator,
 * which is dismissed in onPublishResult; on success the fragment sets RESULT_OK and finishes the
 * activity.
 */
package com.talnero.livesdk.moments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ByteUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.MomentsPublishContract;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.PublishPresenterImpl;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.base.BaseTitleFragment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("ModuleApiLint")
public class MomentsPublishFragment extends BaseTitleFragment implements MomentsPublishContract.View {
    private TextView locationView;
    private MomentsPublishPhotoView photoView;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    /**
     * Each call returns a new presenter, and both framework hooks go through here.
     */
    public MomentsPublishContract.Presenter createPresenter() {
        return new PublishPresenterImpl(this);
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    /**
     * Sending goes in this order: login check, click stats, then content check. The loading
     * indicator is shown only once publishing actually starts.
     */
    @Override
    public void onRightButtonClicked() {
        if (!checkLoggedIn()) {
            return;
        }
        trackPublishClick();
        MomentsPublishRecorder recorder = ((MomentsPublishContract.Presenter) getPresenter()).getRecorder();
        // When checkContent fails, the method returns before the loading indicator is shown, so
        // nothing is left to dismiss.
        if (!recorder.checkContent()) {
            return;
        }

        ((BaseActivity) requireActivity()).showLoading();
        ((MomentsPublishContract.Presenter) getPresenter()).publishMoment(recorder.getText(), recorder.getImageList(), null, null, recorder.getAddress());
    }

    /**
     * Returns false and starts login when no account is signed in, so the caller stops.
     */
    private boolean checkLoggedIn() {
        if (AccountManager.isLoggedIn()) {
            return true;
        }
        LoginContract.startLogin(requireActivity(), "");
        return false;
    }

    /**
     * Reports a "click_live" event with the page path and the app portal's string form.
     */
    private void trackPublishClick() {
        HashMap<String, String> stats = new HashMap<>();
        stats.put("pve_cur", "/live_post_send/x/send");
        stats.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(requireContext(), "click_live", stats);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.live_moments_publish_title);

        TextView titleButton = getRightButton();
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setText(R.string.common_operate_send);
        titleButton.setTextColor(AppCompatResources.getColorStateList(requireContext(), R.color.live_personal_homepage_edit_save_color));
        titleButton.setTextSize(15.0F);

        TextView counterView = view.findViewById(R.id.live_moments_publish_counter);
        counterView.setVisibility(View.VISIBLE);
        // The counter starts at "0/200" before any text is typed.
        counterView.setText(String.format(Locale.US, "%d/200", 0));

        EditText editText = view.findViewById(R.id.live_moments_publish_edit_text);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters of the whole text on every change; "hello" shows "5/200".
                // The recorder receives the full text each time.
                counterView.setText(String.format(Locale.US, "%d/200", s.toString().length()));
                MomentsPublishRecorder recorder = ((MomentsPublishContract.Presenter) getPresenter()).getRecorder();
                recorder.setText(s.toString());
            }
        });

        photoView = view.findViewById(R.id.live_moments_publish_photo_view);
        // Position is cast to a byte and paired with an action byte to form the request code. 0x14
        // is used for gallery requests and 0x0a for camera requests. Removing an image updates the
        // recorder only.
        photoView.setChangePhotoWallAction(new MomentsPublishPhotoView.PhotoWallListener() {
            @Override
            public void onGalleryRequested(int position) {
                // Request code: action byte followed by the photo position
                ((MomentsPublishContract.Presenter) getPresenter()).onStepChanged(ByteUtils.bytesToInt((byte) 0x14, (byte) position));
            }

            @Override
            public void onCameraRequested(int position) {
                ((MomentsPublishContract.Presenter) getPresenter()).onRequestResult(ByteUtils.bytesToInt((byte) 0x0a, (byte) position));
            }

            @Override
            public void onImageRemoved(int position) {
                MomentsPublishRecorder recorder = ((MomentsPublishContract.Presenter) getPresenter()).getRecorder();
                recorder.deleteImage(position);
            }
        });

        locationView = view.findViewById(R.id.live_moments_publish_location);
        // Clicks on the location view go through ClickListenerWrapper.
        locationView.setOnClickListener(new ClickListenerWrapper(this::onLocationClicked));
    }

    private void onLocationClicked(View view) {
        // A non-null tag marks a location that is currently shown. Clicking then resets the view
        // to its "add location" look and clears the tag. Otherwise the fine-location permission is
        // requested; on grant the presenter's cancelPublish is called, and a denial does nothing.
        boolean isPickUp = view.getTag() != null;
        if (isPickUp) {
            locationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_moments_publish_location_add, 0, 0, 0);
            locationView.setPaddingRelative(DensityUtils.dpToPx(6.0F), 0, DensityUtils.dpToPx(12.0F), 0);
            locationView.setText(R.string.live_moments_publish_location);
            locationView.setTextColor(getResources().getColor(R.color.color_333333));
            locationView.setTag(null);
        } else {
            String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
            ActivityUtils.requestPermissions(getActivity(), permissions, new ActivityUtils.PermissionCallback() {
                @Override
                public void onGranted() {
                    ((MomentsPublishContract.Presenter) getPresenter()).cancelPublish();
                }

                @Override
                public void onDenied(String[] denied) {
                }
            });
        }
    }

    @Override
    public void onError(String errorMessage) {
        // A null message shows a "Location failed" toast and leaves the view as it was.
        if (errorMessage == null) {
            ToastUtils.show("Location failed", Toast.LENGTH_SHORT);
            return;
        }
        locationView.setText(errorMessage);
        locationView.setTextColor(Color.parseColor("#FF5785D8"));
        locationView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_moments_publish_location, 0, R.drawable.live_moments_publish_location_remove, 0);
        locationView.setPaddingRelative(DensityUtils.dpToPx(6.0F), 0, DensityUtils.dpToPx(4.0F), 0);

        // The tag is set to the same text so the next click takes the remove branch. The
        // recorder's address is set to that text as well.
        locationView.setTag(errorMessage);
        ((MomentsPublishContract.Presenter) getPresenter()).getRecorder().setAddress(errorMessage);
    }

    @Override
    public void onUploadProgress(int percentage, String data, File file, String photoUrl, int position) {
        ((BaseActivity) requireActivity()).dismissLoading();
        // In this code, 200 marks success; any other value shows the data string as a toast. The
        // loading indicator is dismissed on both paths.
        if (percentage != 200) {
            ToastUtils.show(data, Toast.LENGTH_SHORT);
            return;
        }

        MomentsPublishRecorder recorder = ((MomentsPublishContract.Presenter) getPresenter()).getRecorder();
        // A non-negative position replaces that slot and a negative one appends. The recorder and
        // the photo view are updated together so they stay in step.
        if (position >= 0) {
            recorder.replaceImage(position, photoUrl);
            photoView.replaceImage(position, photoUrl, file);
        } else {
            recorder.addImage(photoUrl);
            photoView.addImage(photoUrl, file);
        }
    }

    @Override
    public void onPublishResult(int code, String stringMessage, List<String> intData) {
        ((BaseActivity) requireActivity()).dismissLoading();
        // Code 10037 shows the sensitive-word toast and 10034 the sensitive-image toast. Any other
        // code other than 200 shows the server message.
        if (code != 200) {
            if (code == 10037) {
                ToastUtils.show(R.string.live_moments_publish_toast_sensitive_word, Toast.LENGTH_SHORT);
            } else if (code == 10034) {
                ToastUtils.show(R.string.live_moments_publish_toast_sensitive_image, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(stringMessage, Toast.LENGTH_SHORT);
            }
            return;
        }

        ToastUtils.show(R.string.live_moments_publish_success, Toast.LENGTH_SHORT);
        // RESULT_OK is set before finish, and the hosting activity's finish also opens the home
        // screen.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    /**
     * Used for results whose byte is 0x0a; forwards to the presenter's onPickResult with no
     * loading indicator.
     */
    public void handleAddPhotoResult(int requestCode, Intent intent) {
        ((MomentsPublishContract.Presenter) getPresenter()).onPickResult(requestCode, intent);
    }

    /**
     * Used for results whose byte is 0x14; forwards to the presenter's onCaptured.
     */
    public void handleReplacePhotoResult(int requestCode, Intent data) {
        ((MomentsPublishContract.Presenter) getPresenter()).onCaptured(requestCode, data);
    }

    /**
     * Used for results whose byte is 0x0b or 0x15. It shows the loading indicator before
     * forwarding, and onUploadProgress dismisses it.
     */
    public void handlePhotoResult(int requestCode, Intent data) {
        ((BaseActivity) requireActivity()).showLoading();
        ((MomentsPublishContract.Presenter) getPresenter()).onVideoResult(requestCode, data);
    }

    /**
     * Starts with an empty arguments bundle; no arguments are read back in this class.
     */
    public static MomentsPublishFragment newInstance() {

        Bundle args = new Bundle();

        MomentsPublishFragment fragment = new MomentsPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }

    @Override
    public boolean isCenterTitle() {
        return true;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_moments_publish_fragment;
    }
}
