/*
 * Edits the user's own profile: photo wall, avatar, nickname, gender, birth date, hometown and
 * bio. Each change is stored in the presenter's UserProfileRecorder and mirrored in the matching
 * row view, and nothing is sent until Save. onViewCreated fills the recorder and rows from the
 * serialized profile in the arguments. Pickers and text editors feed changes through the update
 * methods, while camera, gallery and country-code results come back through the public result
 * methods, which pass them to the presenter. Save sends the recorder's values only when it reports
 * a change, and a 200 reply hands the rebuilt user back to the caller.
 */
package com.talnero.livesdk.personalpage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.ByteUtils;
import com.lenovo.anyshare.EditProfileContract;
import com.lenovo.anyshare.EditProfilePresenterImpl;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseTitleFragment;
import com.talnero.livesdk.personalpage.UserProfileRecorder;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditActivity;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditTextActivity;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditAvatarView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditBirthTextView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditCommonTextView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditGenderTextView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditHometownTextView;
import com.talnero.livesdk.personalpage.ui.view.LivePersonalHomepageEditPhotoWallView;
import com.talnero.livesdk.remote.data.ImageInfo;
import com.talnero.livesdk.remote.data.UploadImageWall;
import com.talnero.livesdk.remote.data.UserProfileBasic;

import java.io.File;
import java.util.HashMap;

public class LivePersonalHomepageEditFragment extends BaseTitleFragment implements EditProfileContract.EditProfileView {

    private LivePersonalHomepageEditActivity activity;

    /**
     * One row view per profile field, bound in initViews, filled from the recorder's original
     * values and refreshed after each edit.
     */
    private LivePersonalHomepageEditPhotoWallView photoWallView;
    private LivePersonalHomepageEditAvatarView avatarView;
    private LivePersonalHomepageEditCommonTextView nicknameView;
    private LivePersonalHomepageEditGenderTextView genderView;
    private LivePersonalHomepageEditBirthTextView birthView;
    private LivePersonalHomepageEditHometownTextView hometownView;
    private LivePersonalHomepageEditCommonTextView bioView;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_personal_homepage_edit_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }

    public EditProfileContract.EditProfilePresenter createPresenter() {
        return new EditProfilePresenterImpl(this);
    }

    /**
     * Closes without saving, so edits held in the recorder are dropped, and then the back click is
     * reported.
     */
    @Override
    public void onBackClicked() {
        activity.finish();
        trackBackClick();
    }

    /**
     * Reports a click_live event whose pve_cur is the page name plus "/x/back"; the context must
     * be the edit activity or the cast throws.
     */
    private void trackBackClick() {
        String pveCur = ((LivePersonalHomepageEditActivity) context).getPageName() + "/x/back";

        HashMap<String, String> statsMap = new HashMap<>();
        statsMap.put("pve_cur", pveCur);
        StatsReporter.onEvent(context, "click_live", statsMap);
    }

    /**
     * With changes, this shows the loading state and sends every field from the recorder, changed
     * or not, and the reply arrives in onAvatarSaved. Without changes it only closes. The save
     * click is reported in both cases.
     */
    @Override
    public void onRightButtonClicked() {
        EditProfileContract.EditProfilePresenter presenter = (EditProfileContract.EditProfilePresenter) getPresenter();
        UserProfileRecorder recorder = presenter.getRecorder();
        if (recorder.isModified()) {
            activity.showLoading();

            presenter.saveUserProfile(recorder.getImageInfoList(), recorder.getAvatarFile(), recorder.getNickname(),
                    recorder.getBio(), recorder.getGender(), recorder.getBirth(), recorder.getHometown());
        } else {
            activity.finish();
        }
        trackSaveClick();
    }

    private void trackSaveClick() {
        String pveCur = ((LivePersonalHomepageEditActivity) context).getPageName() + "/x/save";

        HashMap<String, String> statsMap = new HashMap<>();
        statsMap.put("pve_cur", pveCur);
        StatsReporter.onEvent(context, "click_live", statsMap);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Stays null when the arguments or their bundle_data entry are missing, and fillProfile
        // then leaves the recorder and rows untouched.
        UserProfileBasic data = null;

        if (getArguments() != null) {
            data = (UserProfileBasic) getArguments().getSerializable("bundle_data");
        }

        // The host must be the edit activity, because save, result handling and the loading state
        // all go through it.
        activity = (LivePersonalHomepageEditActivity) context;

        initViews(rootView);
        fillProfile(data);
    }

    private void initViews(View rootView) {
        setTitleRes(R.string.live_personal_homepage_edit_title);
        // The title bar's right button becomes Save, which is handled by onRightButtonClicked.
        TextView rightButton = getRightButton();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.common_operate_save);
        rightButton.setTextColor(AppCompatResources.getColorStateList(context, R.color.live_personal_homepage_edit_save_color));
        rightButton.setTextSize(15f);

        photoWallView = rootView.findViewById(R.id.live_personal_homepage_edit_photo_wall);
        photoWallView.setLabelText(R.string.live_personal_homepage_edit_label_photo_wall);
        // Gallery and camera picks for a photo slot pass a request code that ByteUtils builds from
        // a fixed first byte (5 for gallery, 4 for camera) and the slot position. A removal only
        // deletes that position from the recorder.
        photoWallView.setChangePhotoWallAction(new LivePersonalHomepageEditPhotoWallView.PhotoWallActionListener() {
            @Override
            public void onGalleryPick(int position) {
                ((EditProfileContract.EditProfilePresenter) getPresenter())
                        .openGallery(ByteUtils.bytesToInt((byte) 5, (byte) position));
            }

            @Override
            public void onCameraPick(int position) {
                ((EditProfileContract.EditProfilePresenter) getPresenter())
                        .openCamera(ByteUtils.bytesToInt((byte) 4, (byte) position));
            }

            @Override
            public void onPhotoRemoved(int posiiton) {
                ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().deleteImage(posiiton);
            }
        });

        // Tapping the avatar opens its picker, and the two choices start the gallery or the camera
        // with the fixed request codes 7 and 6.
        avatarView = rootView.findViewById(R.id.live_personal_homepage_edit_avatar);
        avatarView.setLabelText(R.string.live_personal_homepage_edit_label_avatar);
        avatarView.setOnClickListener(this::onAvatarClick);
        avatarView.setChangeAvatarAction(new LivePersonalHomepageEditAvatarView.AvatarChangeListener() {
            @Override
            public void onGalleryPicked() {
                ((EditProfileContract.EditProfilePresenter) getPresenter()).openGallery(7);
            }

            @Override
            public void onCameraPicked() {
                ((EditProfileContract.EditProfilePresenter) getPresenter()).openCamera(6);
            }
        });

        // The remaining rows each open their own editor: a text screen for nickname and bio,
        // pickers for gender and birth, and a routed screen for hometown.
        nicknameView = rootView.findViewById(R.id.live_personal_homepage_edit_nickname);
        nicknameView.setLabelText(R.string.live_personal_homepage_edit_label_nickname);
        nicknameView.setOnClickListener(this::onNicknameClick);

        genderView = rootView.findViewById(R.id.live_personal_homepage_edit_gender);
        genderView.setLabelText(R.string.live_personal_homepage_edit_label_gender);
        genderView.setOnClickListener(this::onGenderClick);

        birthView = rootView.findViewById(R.id.live_personal_homepage_edit_birth);
        birthView.setLabelText(R.string.live_personal_homepage_edit_label_birth);
        birthView.setOnClickListener(this::onBirthClick);

        hometownView = rootView.findViewById(R.id.live_personal_homepage_edit_hometown);
        hometownView.setLabelText(R.string.live_personal_homepage_edit_label_hometown);
        hometownView.setOnClickListener(this::onHometownClick);

        bioView = rootView.findViewById(R.id.live_personal_homepage_edit_bio);
        bioView.setLabelText(R.string.live_personal_homepage_edit_label_bio);
        bioView.setOnClickListener(this::onBioClick);
    }

    private void onAvatarClick(View view) {
        avatarView.showAvatarPicker();
    }

    /**
     * Opens the single-line text screen with the recorder's original nickname, not any value set
     * since.
     */
    private void onNicknameClick(View view) {
        LivePersonalHomepageEditTextActivity.launch(context,
                getResources().getString(R.string.live_personal_homepage_edit_label_nickname),
                getResources().getString(R.string.live_personal_homepage_edit_text_subtitle_nickname),
                true, ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().getOriginalNickname(), 25,
                1);
    }

    private void onGenderClick(View view) {
        showGenderPicker();
    }


    private void onBirthClick(View view) {
        showBirthPicker();
    }

    private void onHometownClick(View view) {
        openCountryCodePicker();
    }

    /**
     * Opens the same screen in multi-line mode with the original bio; its last two arguments are
     * 200 and 2, where the nickname screen gets 25 and 1.
     */
    private void onBioClick(View view) {
        LivePersonalHomepageEditTextActivity.launch(context,
                getResources().getString(R.string.live_personal_homepage_edit_label_bio),
                getResources().getString(R.string.live_personal_homepage_edit_text_subtitle_bio),
                false, ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().getOriginalBio(), 200,
                2);
    }

    /**
     * The picker reports a display name for the row and a separate value to store in the recorder.
     */
    private void showGenderPicker() {
        genderView.showGenderPicker((name, value) -> updateGender(name, value));
    }

    private void showBirthPicker() {
        birthView.showDatePicker(d -> updateBirth(d));
    }

    /**
     * Opens the routed country-code screen with request code 3.
     */
    private void openCountryCodePicker() {
        Router.getInstance().build("/login/activity/countryCode")
                .setRequestCode(3)
                .launch(context);
    }

    /**
     * Missing data leaves the recorder uninitialised and every row blank. Otherwise the recorder
     * is set up from userProfile once, and each row shows the recorder's original values; the
     * birth row also gets the date the recorder derives.
     */
    private void fillProfile(UserProfileBasic data) {
        UserProfileRecorder recorder = ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder();
        if (data == null || data.userProfile == null) {
            return;
        }
        recorder.init(
                data.userProfile.imageWall,
                data.userProfile.avatar,
                data.userProfile.nickname,
                data.userProfile.gender,
                data.userProfile.birthday,
                data.userProfile.hometown,
                data.userProfile.description);
        photoWallView.setPhotoUrls(recorder.getOriginalImageList());
        avatarView.setAvatar(recorder.getOriginalAvatar());
        nicknameView.setValueText(recorder.getOriginalNickname());
        genderView.setGenderValue(recorder.getOriginalGender());
        birthView.setValueWithDate(recorder.getOriginalBirth(), recorder.getBirthDate());
        hometownView.setValueText(recorder.getOriginalHometown());
        bioView.setValueText(recorder.getOriginalBio());
    }

    /**
     * Photo-slot results go to the presenter's onCameraResult, and avatar results below go to its
     * onGalleryResult.
     */
    public void onPhotoResult(int requestCode, Intent data) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).onCameraResult(requestCode, data);
    }

    public void onAvatarResult(int requestCode, Intent data) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).onGalleryResult(requestCode, data);
    }

    public void onCountryCodeResult(int requestCode, Intent data) {
        activity.showLoading();
        ((EditProfileContract.EditProfilePresenter) getPresenter()).onActivityResult(requestCode, data);
    }

    /**
     * Loading always ends first. On success, a toast warns if any image was invalid, and only the
     * first returned image is used. A position of 0 or more replaces that slot, and a negative
     * position adds a new photo, in both the recorder and the view. For example, position -1 with
     * one valid image adds it as a new photo. A null or empty image list changes nothing.
     */
    @Override
    public void showPhotoWallResult(boolean success, File localFile, UploadImageWall uploadImageWall, int position) {
        activity.dismissLoading();
        if (success) {
            if (uploadImageWall.haveInvalidImage > 0) {
                ToastUtils.show(R.string.live_personal_homepage_edit_photo_wall_upload_failed_invalid, Toast.LENGTH_SHORT);
            }

            if (uploadImageWall.imageList == null || uploadImageWall.imageList.isEmpty()) {
                return;
            }

            ImageInfo info = uploadImageWall.imageList.get(0);
            UserProfileRecorder recorder = ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder();
            if (position >= 0) {
                recorder.replaceImage(position, info);
                photoWallView.replacePhoto(position, info.url, localFile);
            } else {
                recorder.addImage(info);
                photoWallView.addPhoto(info.url, localFile);
            }
        } else {
            ToastUtils.show("update fail", Toast.LENGTH_SHORT);
        }
    }

    /**
     * On success the local file becomes the recorder's new avatar and the view shows it; on
     * failure only a toast appears.
     */
    @Override
    public void showAvatar(boolean success, File localFile) {
        activity.dismissLoading();
        if (success) {
            ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setAvatarFile(localFile);
            avatarView.setAvatar(localFile);
        } else {
            ToastUtils.show("modify avatar fail", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Each update method stores the value in the recorder first and then shows it; for gender, the
     * display name goes only to the view.
     */
    public void updateGender(String displayName, String value) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setGender(value);
        genderView.setGenderValue(displayName);
    }

    public void updateBirth(String value) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setBirth(value);
        // The date is read after setBirth, so the row shows the derived date of the new value.
        birthView.setValueWithDate(value, ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().getBirthDate());
    }

    public void updateHometown(String value) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setHometown(value);
        hometownView.setValueText(value);
    }

    public void updateNickname(String value) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setNickname(value);
        nicknameView.setValueText(value);
    }

    public void updateBio(String value) {
        ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().setBio(value);
        bioView.setValueText(value);
    }

    /**
     * Reply to the whole-profile save. Code 200 warns if a picture was rejected, returns RESULT_OK
     * with the recorder's rebuilt user under "extra_data", and closes. Code 10034 shows only the
     * invalid-image toast and keeps the screen open. Any other code shows a generic failure toast.
     */
    @Override
    public void onAvatarSaved(int code, boolean hasInvalidPic) {
        activity.dismissLoading();
        if (code == 200) {
            if (hasInvalidPic) {
                ToastUtils.show(R.string.live_personal_homepage_edit_avatar_upload_failed_invalid, Toast.LENGTH_SHORT);
            }
            Intent intent = new Intent();
            intent.putExtra("extra_data", ((EditProfileContract.EditProfilePresenter) getPresenter()).getRecorder().createUser());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else if (code == 10034) {
            ToastUtils.show(R.string.live_personal_homepage_edit_avatar_upload_failed_invalid, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show("update profile fail", Toast.LENGTH_SHORT);
        }
    }

    /**
     * With null data no bundle_data entry is written, so the form opens empty.
     */
    public static LivePersonalHomepageEditFragment newInstance(UserProfileBasic data) {
        Bundle args = new Bundle();

        if (data != null) {
            args.putSerializable("bundle_data", data);
        }

        LivePersonalHomepageEditFragment fragment = new LivePersonalHomepageEditFragment();
        fragment.setArguments(args);

        return fragment;
    }

}
