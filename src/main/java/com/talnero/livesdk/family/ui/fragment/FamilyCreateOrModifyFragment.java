/*
 * Builds the create-or-edit family form, in which five labelled rows (cover, name, sign, level
 * limit, slogan) show values held by the presenter's recorder. Each setter writes its value into
 * the recorder and then refreshes its row, and the save path reads only from the recorder, so the
 * recorder is the one shared store. Text rows open FamilyEditTextActivity with the current
 * recorder value, and the cover row asks the presenter to pick an image. Image results come in
 * through handleActivityResult and handleEditResult. The presenter answers through onImageUploaded
 * and onFamilySaved, which hide loading, show a toast and, on a successful save, finish the host
 * activity with RESULT_OK.
 */
package com.talnero.livesdk.family.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.FamilyEditContract;
import com.lenovo.anyshare.FamilyEditPresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.star.live.R;
import com.talnero.livesdk.base.BaseTitleFragment;
import com.talnero.livesdk.family.ui.activity.FamilyEditTextActivity;
import com.talnero.livesdk.family.ui.view.FamilyEditCommonTextView;
import com.talnero.livesdk.family.ui.view.FamilyEditCoverView;
import com.talnero.livesdk.family.ui.view.FamilyEditSignView;
import com.talnero.livesdk.remote.data.UploadImageWall;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class FamilyCreateOrModifyFragment extends BaseTitleFragment implements FamilyEditContract.View {

    /**
     * These rows are assigned in bindViews, so they stay null until onViewCreated runs, and any
     * setter called before then would dereference null.
     */
    private FamilyEditCoverView coverView;
    private FamilyEditCommonTextView nameView;
    private FamilyEditSignView signView;
    private FamilyEditCommonTextView levelLimitView;
    private FamilyEditCommonTextView sloganView;

    /**
     * Both presenter hooks build a new FamilyEditPresenter bound to this view, so each call
     * returns a separate instance.
     */
    @Override
    public BasePresenter onPresenterCreate() {
        return createFamilyEditPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createFamilyEditPresenter();
    }

    public FamilyEditContract.Presenter createFamilyEditPresenter() {
        return new FamilyEditPresenter(this);
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    /**
     * Nothing happens when the recorder's checkValidValues fails. Otherwise loading stays visible
     * until onFamilySaved hides it. The argument order here (id, sign, name, slogan, cover, level
     * limit) differs from newInstance's order, so match it to saveFamily's signature when editing.
     */
    @Override
    public void onRightButtonClicked() {
        if (((FamilyEditContract.Presenter) getPresenter()).getRecorder().checkValidValues()) {
            showLoading();
            ((FamilyEditContract.Presenter) getPresenter()).saveFamily(
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyId(),
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySign(),
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyName(),
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySlogan(),
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyCover(),
                    ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getLevelLimit());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    private void bindViews(View rootView) {
        setTitleRes(R.string.live_family_create_modify_title);
        getRightButton().setVisibility(View.VISIBLE);
        getRightButton().setText(R.string.common_operate_save);
        getRightButton().setTextColor(AppCompatResources.getColorStateList(mContext,
                R.color.live_personal_homepage_edit_save_color));
        getRightButton().setTextSize(15);
        // The save button routes through onSaveClick into onRightButtonClicked, so this listener
        // and the base class's right-button hook reach the same save path.
        getRightButton().setOnClickListener(new ClickListenerWrapper(v -> onSaveClick(v)));

        coverView = rootView.findViewById(R.id.live_family_edit_cover);
        coverView.setLabelText(R.string.live_family_create_modify_family_cover);
        coverView.setOnClickListener(new ClickListenerWrapper(v -> onCoverClick(v)));
        nameView = rootView.findViewById(R.id.live_family_edit_name);
        nameView.setLabelText(R.string.live_family_create_modify_family_name);
        nameView.setOnClickListener(new ClickListenerWrapper(v -> onNameClick(v)));
        signView = rootView.findViewById(R.id.live_family_edit_sign);
        signView.setLabelText(R.string.live_family_create_modify_family_sign);
        signView.setOnClickListener(new ClickListenerWrapper(v -> onSignClick(v)));
        levelLimitView = rootView.findViewById(R.id.live_family_edit_level_limit);
        levelLimitView.setLabelText(R.string.live_family_create_modify_level_limit);
        levelLimitView.setOnClickListener(new ClickListenerWrapper(v -> onLevelLimitClick(v)));
        sloganView = rootView.findViewById(R.id.live_family_edit_slogan);
        sloganView.setLabelText(R.string.live_family_create_modify_family_slogan);
        sloganView.setOnClickListener(new ClickListenerWrapper(v -> onSloganClick(v)));

        // This must run after every row has been found, because each setter writes into its row.
        showFamilyInfo();
    }

    private void onSaveClick(View v) {
        onRightButtonClicked();
    }

    /**
     * The picked image is passed on to the presenter, and this class displays the result in
     * onImageUploaded.
     */
    private void onCoverClick(View v) {
        ((FamilyEditContract.Presenter) getPresenter()).pickImage(1);
    }

    private void onNameClick(View v) {
        // The name editor opens single-line and is prefilled with the recorder's current name, so
        // an edit starts from the stored value and not from the row text.
        FamilyEditTextActivity.start(requireContext(),
                getString(R.string.live_family_create_modify_family_name),
                getString(R.string.live_family_create_modify_subtitle_family_name),
                true,
                ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyName(),
                10, 3, null);
    }

    private void onSignClick(View v) {
        FamilyEditTextActivity.startWithOptions(requireContext(),
                getString(R.string.live_family_create_modify_family_sign),
                getString(R.string.live_family_create_modify_subtitle_family_sign),
                true,
                ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySign(),
                1, -1, true, 4, null);
    }

    private void onLevelLimitClick(View v) {
        // The editor takes text, so the integer limit is converted with String.valueOf.
        // TYPE_CLASS_NUMBER gives the field a numeric keyboard.
        FamilyEditTextActivity.startWithOptions(requireContext(),
                getString(R.string.live_family_create_modify_level_limit),
                getString(R.string.live_family_create_modify_subtitle_level_limit),
                true,
                String.valueOf(((FamilyEditContract.Presenter) getPresenter()).getRecorder()
                        .getLevelLimit()),
                2, InputType.TYPE_CLASS_NUMBER, false, 5, null);
    }

    private void onSloganClick(View v) {
        // The slogan is the only text row opened with false for the single-line flag, which in
        // FamilyEditTextFragment selects the multi-line field with a counter.
        FamilyEditTextActivity.start(requireContext(),
                getString(R.string.live_family_create_modify_family_slogan),
                getString(R.string.live_family_create_modify_subtitle_family_slogan),
                false,
                ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySlogan(),
                30, 6, null);
    }

    /**
     * Each recorder value is pushed back through its setter, so the recorder is rewritten with the
     * same value and the row is redrawn. A negative stored level limit (for example -1) shows the
     * input-level-limit toast and leaves that row unset.
     */
    private void showFamilyInfo() {
        setCoverUrl(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyCover());
        setFamilyName(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyName());
        setFamilySign(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySign());
        setLevelLimit(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getLevelLimit());
        setFamilySlogan(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySlogan());
    }

    /**
     * There are three outcomes. A non-200 code shows the server message, and data is not
     * dereferenced in that case. A 200 response that reports any invalid image, or has a null or
     * empty list, shows the invalid-upload toast. Otherwise the first image's URL becomes the
     * family cover in the recorder and the view.
     */
    @Override
    public void onImageUploaded(int responseCode, String msg, UploadImageWall data) {
        hideLoading();
        if (responseCode != 200) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
        } else if (data.haveInvalidImage > 0 || data.imageList == null || data.imageList.isEmpty()) {
            ToastUtils.show(R.string.live_personal_homepage_edit_photo_wall_upload_failed_invalid, Toast.LENGTH_SHORT);
        } else {
            String imageUrl = data.imageList.get(0).url;
            ((FamilyEditContract.Presenter) getPresenter()).getRecorder().setFamilyCover(imageUrl);
            coverView.setImageUrl(imageUrl);
            setCoverUrl(imageUrl);
        }
    }

    public void setCoverUrl(String coverUrl) {
        coverView.setImageUrl(coverUrl);
    }

    /**
     * A familyId of 0 means creation. For example, a failed create with code 500 shows msg,
     * reports result_status 500 and keeps the screen open. A successful modify with id 42 shows
     * the modify toast, skips reporting and finishes the activity.
     */
    @Override
    public void onFamilySaved(long familyId, int responseCode, String msg) {
        hideLoading();
        if (responseCode != 200) {
            ToastUtils.show(msg, Toast.LENGTH_SHORT);
            reportCreateResult(responseCode, familyId);
        } else {
            ToastUtils.show(getString(familyId == 0
                    ? R.string.live_family_toast_create_successfully
                    : R.string.live_family_toast_modify_successfully), Toast.LENGTH_SHORT);
            reportCreateResult(1, familyId);
            // The result is set before finish so the launching screen receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    // Only reported when a new family is created (family id 0).
    private void reportCreateResult(int resultStatus, long familyId) {
        if (familyId != 0) {
            return;
        }

        // The same argument map, with result_status wrapped as a JSON string under "item", is sent
        // for both the show_live and click_live events.
        HashMap<String, String> args = new HashMap<>();
        args.put("pve_cur", "/live_family_list/x/create_family");
        args.put("app_portal", AppPortal.getInstance().toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result_status", resultStatus);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        args.put("item", jsonObject.toString());
        StatsReporter.onEvent(mContext, "show_live", args);
        StatsReporter.onEvent(mContext, "click_live", args);
    }

    public void setFamilyName(String name) {
        ((FamilyEditContract.Presenter) getPresenter()).getRecorder().setFamilyName(name);
        nameView.setValueText(name);
    }

    /**
     * The sign row is redrawn from the recorder's stored sign together with the recorder's family
     * level, not from the parameter alone.
     */
    public void setFamilySign(String sign) {
        ((FamilyEditContract.Presenter) getPresenter()).getRecorder().setFamilySign(sign);
        signView.setSign(((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilySign(),
                ((FamilyEditContract.Presenter) getPresenter()).getRecorder().getFamilyLevel());
    }

    /**
     * A negative limit is rejected with a toast and leaves the recorder and row unchanged. Zero
     * and positive values are stored and shown.
     */
    public void setLevelLimit(int levelLimit) {
        if (levelLimit < 0) {
            ToastUtils.show(R.string.live_family_create_modify_toast_input_level_limit, Toast.LENGTH_SHORT);
        } else {
            ((FamilyEditContract.Presenter) getPresenter()).getRecorder().setLevelLimit(levelLimit);
            levelLimitView.setValueText(String.valueOf(levelLimit));
        }
    }

    public void setFamilySlogan(String slogan) {
        ((FamilyEditContract.Presenter) getPresenter()).getRecorder().setFamilySlogan(slogan);
        sloganView.setValueText(slogan);
    }

    /**
     * The intent is forwarded to the presenter's onGalleryResult without showing loading.
     */
    public void handleActivityResult(int requestCode, Intent data) {
        ((FamilyEditContract.Presenter) getPresenter()).onGalleryResult(requestCode, data);
    }

    /**
     * Unlike handleActivityResult, this path shows loading before forwarding. hideLoading is
     * called in this class only from onImageUploaded and onFamilySaved.
     */
    public void handleEditResult(int requestCode, Intent data) {
        showLoading();
        ((FamilyEditContract.Presenter) getPresenter()).onCameraResult(requestCode, data);
    }

    /**
     * The values are stored under bundle_* keys in the argument Bundle, which Android keeps across
     * fragment recreation.
     */
    public static FamilyCreateOrModifyFragment newInstance(
            long familyId, String familyCover, String name, String sign, int level, int levelLimit, String slogan) {
        Bundle args = new Bundle();
        args.putLong("bundle_family_id", familyId);
        args.putString("bundle_cover", familyCover);
        args.putString("bundle_name", name);
        args.putString("bundle_sign", sign);
        args.putInt("bundle_level", level);
        args.putInt("bundle_level_limit", levelLimit);
        args.putString("bundle_slogan", slogan);
        FamilyCreateOrModifyFragment fragment = new FamilyCreateOrModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_family_create_or_modify_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }
}
