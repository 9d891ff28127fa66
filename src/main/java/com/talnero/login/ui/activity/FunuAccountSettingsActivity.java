/*
 * Lets the user edit nickname, gender and avatar, either as a step right after login (portal
 * "login") or from elsewhere, and writes the changes into PreferenceStore and UserManager.
 * onCreate reads the portal, fills the views from stored values and installs listeners that keep
 * the confirm button's enabled state in step with the edits. A new avatar comes from the camera or
 * the gallery and goes through the system crop activity into a temp JPEG. onActivityResult then
 * holds the decoded bitmap in memory until saveProfile writes it. The confirm button and the exit
 * dialog's save action run saveProfile before finishing; a plain close or back from a non-login
 * portal finishes without saving.
 */
package com.talnero.login.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.FluentStringBuilder;
import com.lenovo.anyshare.EventTracker;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ThirdMediaLibManager;
import com.lenovo.anyshare.FileUriHelper;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.CameraPermissionHelper;
import com.lenovo.anyshare.PersonInfoHelper;
import com.lenovo.anyshare.UserManager;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.AvatarHelper;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.ConfirmDialog;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;
import com.talnero.core.io.sfile.SFile;
import com.talnero.widget.UpperCaseButton;
import com.talnero.widget.dialog.base.SIDialogFragment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.UUID;

public class FunuAccountSettingsActivity extends BaseActivity {

    private EditText nameEdit;
    private UpperCaseButton okButton;
    private ImageButton closeButton;
    private RadioButton maleButton;
    private RadioButton femaleButton;
    private ImageView avatarView;
    private FrameLayout okButtonLayout;
    private RelativeLayout avatarLayout;
    private RadioGroup genderGroup;
    private FragmentManager fragmentManager;

    /**
     * Only declared here; none of the methods below reads or writes it.
     */
    private boolean isEditing = false;
    /**
     * Set only after a crop result decodes successfully; saveProfile writes the avatar only when
     * this is true.
     */
    private boolean avatarChanged;
    /**
     * -1 means no new avatar was chosen, and saveProfile then falls back to the stored type; a
     * successful crop sets it to 9, which makes saveProfile write the bitmap to disk.
     */
    private int avatarType = -1;
    /**
     * Chooses the compression in saveProfile: -1 gives JPEG, anything else PNG; the crop path sets
     * it to -1.
     */
    private int avatarFormat = -1;
    /**
     * Temp files created for the camera output and the crop output; onDestroy deletes both if they
     * still exist.
     */
    private File cameraTempFile;
    private File cropTempFile;

    /**
     * Request codes matched in onActivityResult: gallery pick (1) and camera (2) both lead into a
     * crop request, and crop (3) ends the chain.
     */
    private static final int CAMERA_WITH_DATA = 2;
    private static final int PHOTO_PICKED_WITH_DATA = 1;
    private static final int PHOTO_CROP_WITH_DATA = 3;

    /**
     * Decoded crop result, held until saveProfile hands it to AvatarHelper.saveAvatar.
     */
    private Bitmap avatarBitmap;
    /**
     * Entry point taken from the intent extra; the value "login" switches the button text, the
     * enable rules and the close behaviour.
     */
    private String portal;

    @Override
    public boolean isUseWhiteTheme() {
        return true;
    }

    @Override
    public String getFeatureId() {
        return "Account";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modulelogin_myd_account_setting);

        // The portal must be read before initViews, because the button label and its initial
        // enabled state depend on isFromLogin.
        readPortalFromIntent();
        initViews();
        trackPersonInfoShow();
    }

    private void trackPersonInfoShow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("portal", portal);
        StatsReporter.onEvent(this, "UF_PersonInfoShow", map);
    }

    /**
     * With a null intent, portal stays null and PersonInfoHelper.init and the animation setting
     * are skipped; isFromLogin then returns false.
     */
    private void readPortalFromIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        portal = intent.hasExtra("portal") ?
                intent.getStringExtra("portal") : "personal";
        PersonInfoHelper.init();
        setAnimationEnabled(false);
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        avatarView = (ImageView) findViewById(R.id.avatar);
        avatarLayout = (RelativeLayout) findViewById(R.id.rl_user_account_avatar);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        nameEdit = (EditText) findViewById(R.id.et_user_name);
        nameEdit.setBackgroundResource(R.drawable.bg_name_lose_focus);
        maleButton = (RadioButton) findViewById(R.id.male);
        femaleButton = (RadioButton) findViewById(R.id.female);
        genderGroup = (RadioGroup) findViewById(R.id.rgSex);
        okButton = (UpperCaseButton) findViewById(R.id.btn_ok);
        okButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        okButtonLayout = (FrameLayout) findViewById(R.id.fl_btn_ok);

        // From login the button reads "next" and starts enabled so the user can go on at once;
        // otherwise it reads "save" and stays disabled until something changes.
        restoreGender();
        if (isFromLogin()) {
            okButton.setText(R.string.next);
            okButtonLayout.setEnabled(true);
        } else {
            okButton.setText(R.string.save);
            okButtonLayout.setEnabled(false);
        }
        nameEdit.setText(PreferenceStore.getNickname());

        setListeners();
        AvatarHelper.loadAvatar(this, avatarView);
    }

    /**
     * Only the exact strings "male" and "female" check a radio button; any other stored value
     * leaves both unchecked and the gender field empty.
     */
    private void restoreGender() {
        String gender = PreferenceStore.getGender();
        if (!TextUtils.isEmpty(gender)) {

            if ("male".equals(gender)) {
                this.gender = "male";
                maleButton.setChecked(true);
            } else if ("female".equals(gender)) {
                this.gender = "female";
                femaleButton.setChecked(true);
            }
        }
    }

    private void setListeners() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isFromLogin()) {
                    if (s.length() > 0 && !s.toString().equals(PreferenceStore.getNickname())) {
                        okButtonLayout.setEnabled(true);
                    } else {
                        okButtonLayout.setEnabled(false);
                    }
                } else {
                    if (s.length() > 0) {
                        okButtonLayout.setEnabled(true);
                    } else {
                        okButtonLayout.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });

        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    nameEdit.setBackgroundResource(R.drawable.bg_name_focus);
                } else {
                    nameEdit.setBackgroundResource(R.drawable.bg_name_lose_focus);
                }
            }
        });

        // saveProfile returns early on a blank trimmed name, but the activity still finishes, so a
        // blank name closes the screen without saving gender or avatar.
        okButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();

                if (isFromLogin()) {
                    doNothing();
                }
                finish();
            }
        });

        avatarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarPicker();
            }
        });

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!isFromLogin()) {
                    if (!TextUtils.isEmpty(nameEdit.getText())) {
                        okButtonLayout.setEnabled(true);
                    }
                }
                if (checkedId == R.id.male) {
                    gender = "male";
                } else if (checkedId == R.id.female) {
                    gender = "female";
                }
            }
        });

        // From login, closing asks whether to save first; otherwise the screen closes and unsaved
        // edits are dropped.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFromLogin()) {
                    confirmExit();
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * On ACTION_DOWN, a touch outside the focused EditText hides the keyboard before normal
     * dispatch. Other actions go straight to the window and then to onTouchEvent.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Treats the touch as inside only when it lies strictly within the view's window-relative
     * bounds, so a touch on the exact edge counts as outside. As a side effect, an outside touch
     * resets the field's focus flags. Returns false for a null view or one that is not an
     * EditText.
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // click on EditText
                return false;
            } else {
                //cannot get focus
                v.setFocusable(false);
                v.setFocusableInTouchMode(true);
                return true;
            }
        }
        return false;
    }

    private void confirmExit() {
        showExitDialog();
    }

    /**
     * Removes the camera and crop temp files so each visit does not leave images behind in the
     * temp directory.
     */
    @Override
    public void onDestroy() {
        if (cameraTempFile != null && cameraTempFile.exists()) {
            cameraTempFile.delete();
        }
        if (cropTempFile != null && cropTempFile.exists()) {
            cropTempFile.delete();
        }
        super.onDestroy();
    }

    /**
     * Keyboard is hidden on every finish path, including the button, the close button, back and
     * the exit dialog.
     */
    @Override
    public void finish() {

        hideKeyboard();

        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing, so an earlier avatar choice stays in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_CROP_WITH_DATA:
                    // The crop activity writes to cropTempFile rather than returning data, so a
                    // missing file means no image was produced.
                    if (cropTempFile == null || !cropTempFile.exists()) {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        break;
                    }
                    // Glide shows the image round in the view, while the bitmap kept for saving is
                    // decoded separately from the same file without the circle crop.
                    CircleCrop cropTransformation = new CircleCrop();
                    RequestOptions requestOptions = new RequestOptions()
                            .transform(cropTransformation)
                            .placeholder(AvatarHelper.DEFAULT_AVATAR);
                    getRequestManager().load(cropTempFile.getAbsolutePath())
                            .apply(requestOptions)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(avatarView);
                    Bitmap bmp = BitmapFactory.decodeFile(cropTempFile.getAbsolutePath());
                    if (bmp != null) {
                        avatarBitmap = bmp;
                        // Type 9 tells saveProfile to store this bitmap as a local avatar file.
                        avatarType = 9;
                        avatarFormat = -1;
                        avatarChanged = true;
                        if (!isFromLogin()) {
                            okButtonLayout.setEnabled(true);
                        }
                    } else {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                    }
                    break;
                case CAMERA_WITH_DATA:
                    // The camera writes into cameraTempFile via EXTRA_OUTPUT; its content is then
                    // sent on to the crop step.
                    if (cameraTempFile == null || !cameraTempFile.exists()) {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        break;
                    }
                    cropImage(FileUriHelper.getUriFromFile(this, cameraTempFile));
                    break;
                case PHOTO_PICKED_WITH_DATA:
                    if (data == null || data.getData() == null) {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        break;
                    }
                    Uri uri = data.getData();
                    // The gallery returns a content URI, which is turned into a file path so the
                    // crop input can be built from a File in the same way as the camera result.
                    String filePath = FileUriHelper.getPathFromUri(this, uri);
                    if (TextUtils.isEmpty(filePath)) {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                        break;
                    }
                    try {
                        if (filePath.startsWith("file:///")) {
                            filePath = filePath.replace("file:///", "/");
                        }
                        cropImage(FileUriHelper.getUriFromFile(this, new File(filePath)));
                    } catch (Exception e) {
                        ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
                    }
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private final int defaultMode = 2;
    private int pendingRequestCode = 0;
    private boolean hasSaved = false;
    /**
     * Creates the output file first and passes its URI as EXTRA_OUTPUT so the full-size photo
     * lands on disk. Any exception, such as no app handling the capture intent, ends in a toast
     * and a log entry instead of a crash.
     */
    private void takePhotoWithCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraTempFile = createTempImageFile();
            if (cameraTempFile == null) {
                ToastUtils.show(R.string.personal_avatar_nickname_initial_fail, Toast.LENGTH_SHORT);
                Logger.warn("MyDAccountSettingsActivity", "get photo from camera, camera temp file is null!");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android N on, the file is created up front and the intent carries URI
                // permission flags, since the camera app writes through a URI obtained from
                // FileUriHelper rather than a raw path.
                ensureFileExists(cameraTempFile);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            pendingRequestCode = CAMERA_WITH_DATA;
             intent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileUriHelper.getUriFromFile(this, SFile.create(cameraTempFile)));
            intent.putExtra("mime_type", "image/jpeg");
            startActivityForResult(intent, CAMERA_WITH_DATA);
        } catch (Exception e) {
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
            Logger.error("MyDAccountSettingsActivity", "get photo from camera error! ", e);
        }
    }

    private void pickFromGallery() {
        try {
            pendingRequestCode = 3;
            Intent intent = new Intent();
            intent.setType("image/*");
            // KitKat and later use the document picker; older versions use GET_CONTENT.
            // CATEGORY_OPENABLE limits results to items that can be opened as a stream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            } else {
                intent.setAction(Intent.ACTION_GET_CONTENT);
            }
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, PHOTO_PICKED_WITH_DATA);
        } catch (Exception e){
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
            Logger.error("MyDAccountSettingsActivity", "get photo from gallery error! ", e);
        }
    }

    /**
     * Asks the system crop activity for a square 1:1 crop scaled to 150x150, with no data in the
     * result and the image written as JPEG to a fresh cropTempFile. If that file cannot be
     * created, the crop is not started.
     */
    private void cropImage(Uri uriKit) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP", null);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uriKit, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            cropTempFile = createTempImageFile();
            if (cropTempFile == null) {
                ToastUtils.show(R.string.personal_avatar_nickname_initial_fail, Toast.LENGTH_SHORT);
                Logger.warn("MyDAccountSettingsActivity", "start photo zoom, crop temp file is null!");
                return;
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropTempFile));
            intent.putExtra("outputFormat",
                    Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, PHOTO_CROP_WITH_DATA);

        } catch (Exception e) {
            ToastUtils.show(R.string.personal_avatar_nickname_no_camera, Toast.LENGTH_SHORT);
            Logger.error("MyDAccountSettingsActivity", "start photo zoom error! ", e);
        }
    }

    /**
     * Creates missing parent directories, then an empty file; an existing file is left as it is.
     */
    private void ensureFileExists(File file) throws Exception {
        if (file.exists()) {
            return;
        }
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
    }

    /**
     * Builds a random UUID name ending in ".jpeg". On Lollipop and later it returns null unless
     * external storage is mounted, and the returned File is not yet created on disk; older
     * versions get it from ThirdMediaLibManager.createTempFile.
     */
    private File createTempImageFile() {
        String fileName = UUID.randomUUID().toString() + ".jpeg";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                return null;
            }
            return new File(ThirdMediaLibManager.getTempDir(), fileName);
        } else {
            return ThirdMediaLibManager.createTempFile(fileName).toFile();
        }
    }

    /**
     * True only when portal is exactly "login"; a null or empty portal gives false.
     */
    private boolean isFromLogin() {
        return !TextUtils.isEmpty(portal) && portal.equals("login");
    }

    private String gender = "";
    private String lastValue = "";
    /**
     * Nickname, gender and avatar are each written only when they differ from the stored value.
     * RESULT_OK is set if any of them changed, so a caller can tell whether to refresh. A blank
     * trimmed name returns before anything is saved or reported.
     */
    private void saveProfile() {
        String newName = nameEdit.getText().toString().trim();
        if (newName.length() == 0) {
            return;
        }

        boolean nameChanged = false;
        boolean profileChanged = false;
        if (!newName.equals(PreferenceStore.getNickname())) {
            PreferenceStore.setNickname(newName);
            UserManager.getInstance().setNickname(newName);
            nameChanged = true;
            profileChanged = true;
            String openId = PreferenceStore.getOpenId();

            // Reported value has the form "userId::openId::newName".
            String value = PreferenceStore.getUserId() + "::" + openId + "::" + newName;
            StatsReporter.onEvent(this, "Nickname", value);
            Logger.debug("MyDAccountSettingsActivity", "nick name change: [" + value + "]");
        }

        // An empty gender means the user picked none, so the stored gender is kept.
        if (!TextUtils.isEmpty(gender) && !TextUtils.equals(gender, PreferenceStore.getGender())) {
            PreferenceStore.setGender(gender);
            profileChanged = true;
        }

        // With no new avatar this copies the stored type, and PreferenceStore.setAvatarType below
        // is then reached only if avatarChanged is true.
        if (avatarType == -1) {
            avatarType = PreferenceStore.getAvatarType();
        }
        if (avatarChanged) {
            if (avatarType == 9) {
                PreferenceStore.putInt("append_user_icon", avatarFormat);
                // If writing the bitmap fails, the type drops to 1 and that type is what gets
                // stored, so the stored type does not point at a file that was never written.
                if (!AvatarHelper.saveAvatar(this, avatarFormat == -1 ?
                        Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, avatarBitmap)) {
                    avatarType = 1;
                }
                UserManager.getInstance().updateAvatar(avatarType, AvatarHelper.getAvatarPath(this));
            } else {
                UserManager.getInstance().updateAvatar(avatarType);
            }
            PreferenceStore.setAvatarType(avatarType);
            profileChanged = true;
        }
        if (profileChanged) {
            setResult(RESULT_OK);
        }

        ImageLoader.onProfileSaved(profileChanged, avatarChanged);

        trackProfileSaved(avatarChanged, nameChanged, gender);
    }

    /**
     * Gender is reported as it stands, which is an empty string when none was chosen; the nickname
     * and avatar flags are sent as "true" or "false".
     */
    private void trackProfileSaved(boolean avatarChanged, boolean nameChanged, String gender) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portal", portal);
        map.put("gender", gender);
        map.put("nickname", nameChanged ? "true" : "false");
        map.put("avatar", avatarChanged ? "true" : "false");

        StatsReporter.onEvent(this, "UF_PersonInfoShowResult", map);
    }


    /**
     * The popup sits at the bottom of the screen and dims the window to 0.7 alpha; the dismiss
     * listener restores full alpha however the popup closes, whether by choice, cancel or an
     * outside touch.
     */
    private void showAvatarPicker() {
        if (isFinishing()) {
            return;
        }
        hideKeyboard();

        View view = getLayoutInflater().inflate(R.layout.account_pick_avatar_window, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
        popupWindow.showAtLocation(avatarView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        setWindowAlpha(0.7f);

        view.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestCameraPermission();
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickFromGallery();
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.account_avatar_pick_cancel)
            .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * With CAMERA already granted the camera opens at once; otherwise the system request runs and
     * the camera opens only in onGranted. Both the dialog showing and its outcome are reported
     * under the same event path.
     */
    private void requestCameraPermission() {
        if (ActivityUtils.hasPermission(this, Manifest.permission.CAMERA)) {
            takePhotoWithCamera();
        } else {
            String path = FluentStringBuilder.create().append("/UerProfile").append("/Camera")
                    .append("/SysDialog").build();
            ActivityUtils.requestPermissions(this, new String[] {Manifest.permission.CAMERA},
                    new ActivityUtils.PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Logger.debug("MyDAccountSettingsActivity", "CAMERA_PERMISSION onGranted");
                            takePhotoWithCamera();
                            EventTracker.reportClick(path, "permission_camera", "/ok", null);
                        }

                        @Override
                        public void onDenied(String[] permissions) {
                            Logger.debug("MyDAccountSettingsActivity", "CAMERA_PERMISSION onDenied");
                            // On denial, CameraPermissionHelper takes over, and the camera is not
                            // opened from here.
                            CameraPermissionHelper.requestCameraPermission(
                                    FunuAccountSettingsActivity.this);
                            EventTracker.reportClick(path, "permission_camera", "/cancel", null);
                        }
                    });
            EventTracker.reportShow(path, "permission_camera", null);
        }
    }

    private void setWindowAlpha(float f) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = f;
        getWindow().setAttributes(params);
    }

    /**
     * Uses the name field's window token, since that field is the only text input on this screen.
     */
    private void hideKeyboard() {
        final InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(nameEdit.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Save runs saveProfile and then finishes; cancel only reports the choice and leaves the
     * screen open.
     */
    private void showExitDialog() {
        SIDialogFragment dialogFragment = ConfirmDialogHelper.createBuilder()
                .setMessage(getString(R.string.information_back_string))
                .setOkButton(getString(R.string.save)).setCancelButton(getString(R.string.cancel)).build();
        dialogFragment.getPresenter().setOnOkListener(new ConfirmDialog.DialogOkListener() {
            @Override
            public void onOK() {
                saveProfile();
                trackExitSave();
                finish();
            }
        }).setOnCancelListener(new ConfirmDialog.CancelListener() {
            @Override
            public void onCancel() {
                trackExitCancel();
            }
        });
        dialogFragment.safeShow(getSupportFragmentManager(), "check_back", null, null);

        trackExitDialogShown();
    }

    private void trackExitDialogShown() {
        EventTracker.reportShow(FluentStringBuilder.create().append("/PersonInfo").append("/ConfirmBack").build(), portal, null);
    }

    private void trackExitCancel() {
        EventTracker.reportClick(FluentStringBuilder.create().append("/PersonInfo").append("/ConfirmBack").build(), portal, "/cancel", null);
    }
    private void trackExitSave() {
        EventTracker.reportClick(FluentStringBuilder.create().append("/PersonInfo").append("/ConfirmBack").build(), portal, "/save", null);
    }

    /**
     * Same rule as the close button: from login a confirmation is shown first, otherwise the
     * screen simply finishes.
     */
    @Override
    public void onBackPressedEx() {
        if (isFromLogin()) {
            confirmExit();
        } else {
            finish();
        }
    }

    // Limits the name to 18 bytes in UTF-8
    protected InputFilter nameInputFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            try {
                // Budget example: with 16 ASCII bytes in dest and nothing replaced, keep = 18 - 16
                // = 2. A source "xyz" loses 1 byte per char, reaching 0 after "y", so "xy" is
                // returned. A source of one 3-byte character makes keep -1 at once, so "" is
                // returned.
                int destByteLength = dest.subSequence(dstart, dend).toString().getBytes("UTF-8").length;
                int destTotalByteLength = dest.toString().getBytes("UTF-8").length;
                int sourceByteLength = source.subSequence(start, end).toString().getBytes("UTF-8").length;
                int maxLength = 18;
                int keep = maxLength - (destTotalByteLength - destByteLength);
                // Returning null keeps the source unchanged (it fits), and returning "" rejects it
                // entirely.
                if (keep <= 0) {
                    return "";
                } else if (keep >= sourceByteLength) {
                    return null;
                }
                int keepCharacterNum = source.length();
                for (int i = 0; i < source.length(); i++) {
                    keep -= source.subSequence(i, i + 1).toString().getBytes("UTF-8").length;
                    if (keep == 0) {
                        keepCharacterNum = i + 1;
                        break;
                    } else if (keep < 0) {
                        keepCharacterNum = i;
                        break;
                    }
                }
                if (keepCharacterNum <= 0) {
                    return "";
                } else {
                    return source.subSequence(start, keepCharacterNum + start);
                }
            } catch (UnsupportedEncodingException e) {
                Logger.debug("MyDAccountSettingsActivity", "filter exception: " + e);
                return "";
            }
        }
    };

    private void doNothing() {

    }
}
