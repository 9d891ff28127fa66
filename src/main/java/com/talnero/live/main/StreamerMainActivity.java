/*
 * Start-live screen for a streamer. It shows and edits the room title, cover and category held by
 * the shared AnchorSettingManager, then launches one of several anchor activities. Settings arrive
 * through a listener that stores them in mSettings and fills the form, and needLoginOrBind uses
 * mSettings to gate each editing tap and each start. A global layout listener watches the soft
 * keyboard and saves an edited title when the keyboard closes. Starting a live checks login,
 * settings, title, category, cover and camera/microphone permission in that order. Meanwhile
 * mPreLiveType remembers the chosen type so a permission grant can resume it.
 */
package com.talnero.live.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.RoundedCornersTransformation;
import com.lenovo.anyshare.FluentStringBuilder;
import com.lenovo.anyshare.Prefs;
import com.lenovo.anyshare.LocalPrefs;
import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.PrefsStore;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FeatureSwitch;
import com.lenovo.anyshare.StorageInitializer;
import com.lenovo.anyshare.ConfirmDialog;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.anyshare.widget.dialog.custom.PermissionDialogFragment;
import com.star.live.R;
import com.talnero.beyla.impl.UploadPolicy;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.persenter.ChangeCoverPresenter;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.ui.SelectCategoryActivity;
import com.talnero.full_live.ui.anchor.AgoraCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.ScreenActivity;
import com.talnero.full_live.ui.anchor.TCCameraAnchorActivity;
import com.talnero.full_live.ui.anchor.TCVoiceRoomActivity;
import com.talnero.full_live.ui.anchor.ThirdPushActivity;
import com.talnero.full_live.ui.widget.dialog.ServiceDialog;
import com.talnero.full_live.wallet.BaseStateActivity;

import java.util.LinkedHashMap;

public class StreamerMainActivity extends BaseStateActivity {

    private static final String TAG = "StreamerMainActivity";

    /**
     * Last settings delivered by the manager's listener. It stays null until the first delivery,
     * and while null, needLoginOrBind keeps returning true.
     */
    AnchorSettings mSettings;


    String mCachedName;
    String mCachedIcon;
    SharedPreferences mPreferences;
    private EditText mEditLiveRoomName;
    private View mRoomInfoMask;
    ChangeCoverPresenter mPresenter;
    private ImageView mRoomCoverIv;
    private TextView mCategoryTv;
    private View mCategoryView;
    /**
     * Reference sizes for keyboard detection, set in initView: the full screen height for
     * portrait, and the screen width minus a 34dp dimension for landscape.
     */
    private int mWindowHeight = 0;
    private int mWindowWidth = 0;
    /**
     * True while the last layout pass saw the keyboard open. The change from true back to false is
     * what triggers saving the title.
     */
    private boolean keyboardShown;
    /**
     * Live type chosen by the last start attempt, or -1 when none is pending. The permission grant
     * callback replays it.
     */
    private int mPreLiveType = -1;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //r will be populated with the coordinates of the area of the window that is still visible.
            Rect r = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int visibleHeight = r.height();
            // Picks the reference by the shape of the visible frame: a frame wider than tall is
            // compared against mWindowWidth.
            int standard = r.width()> r.height() ? mWindowWidth : mWindowHeight;
            // Treats the keyboard as open when more than a quarter of the reference is hidden.
            // With a reference of 2000 px and 1400 px visible, 600 > 500, so open; with 1600 px
            // visible, 400 is not above 500, so closed.
            if (standard - visibleHeight > standard / 4) {
                keyboardShown = true;
            } else {
                // The title is saved only on the open-to-closed change with the title field
                // focused, so ordinary layout passes do nothing.
                if (keyboardShown && mEditLiveRoomName.hasFocus()) {
                    String title = mEditLiveRoomName.getText().toString();
                    if (TextUtils.isEmpty(title)) {
                        ToastUtils.show(getResources().getString(R.string.main_start_live_title_empty), Toast.LENGTH_SHORT);
                        // An empty title is not saved and keyboardShown stays true, so this check
                        // runs again on the next layout pass.
                        return;
                    }
                    AnchorSettings settings = AnchorSettingManager.sharedInstance(StreamerMainActivity.this).getSettings();
                    // Saves only when settings are loaded and the title actually differs from the
                    // stored one.
                    if (settings != null && !title.equals(settings.getmTitle())) {
                        AnchorSettingManager.sharedInstance(StreamerMainActivity.this).updateTitle(title);
                    }
                }
                keyboardShown = false;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the transparent status bar and the fullscreen layout flags before the content
        // view is set.
        onShow();
        // Seeds override_build_type with RELEASE only when the stored value is empty, so an
        // existing override is kept.
        String buildType = new PrefsStore(ObjectStore.getContext()).getString("override_build_type");
        if (TextUtils.isEmpty(buildType)) {
            DefaultPrefs.putString("override_build_type", BuildType.RELEASE.toString());
        }
        AnchorSettingManager.sharedInstance(this).requestSettings();
        // Each delivery replaces mSettings and refreshes the title, cover and category views.
        AnchorSettingManager.sharedInstance(this).addListener(settings -> {
            mSettings = settings;
            updateAnchorSettingsView(settings);
        });
        setContentView(R.layout.activity_main);
        // The cached icon and name are empty strings when absent.
        mPreferences = getSharedPreferences("info-cache", Context.MODE_PRIVATE);
        mCachedIcon = mPreferences.getString("icon-cache", "");
        mCachedName = mPreferences.getString("name-cache", "");
        initView();
        initData();

        // The service dialog is shown on every creation until the service_showed flag becomes
        // true.
        if (!DefaultPrefs.getBoolean("service_showed", false)) {
            new ServiceDialog().show(getSupportFragmentManager(), "service");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String getFeatureId() {
        return "Main";
    }

    @Override
    public String getRoomType() {
        return "/live_start/";
    }

    /**
     * Binds the form and the start buttons, sends each editing tap through needLoginOrBind, and
     * registers the keyboard layout listener.
     */
    private void initView() {
        mEditLiveRoomName = findViewById(R.id.setting_room_title);
        mRoomInfoMask = findViewById(R.id.room_info_mask);
        // The mask covers the room form for signed-out users. Tapping it starts login, or hides
        // the mask once the user is logged in and settings are loaded.
        mRoomInfoMask.setVisibility(AccountManager.isLoggedIn() ? View.GONE : View.VISIBLE);
        mRoomInfoMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLoginOrBind()) {
                    return;
                }
                mRoomInfoMask.setVisibility(View.GONE);
            }
        });
        mRoomCoverIv = findViewById(R.id.setting_room_cover);
        mRoomCoverIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLoginOrBind()) {
                    return;
                }
                showPickAvatarWindow();
            }
        });
        mCategoryView = findViewById(R.id.setting_category);
        mCategoryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needLoginOrBind()) {
                    return;
                }
                Intent intent = new Intent(StreamerMainActivity.this, SelectCategoryActivity.class);
                // Request code 2000. Results reach onActivityResult, which forwards them only to a
                // cover presenter that already exists.
                startActivityForResult(intent, 2000);
            }
        });
        mCategoryTv = findViewById(R.id.setting_category_title);
        // Button types match startLiveWithType: 1 is camera, 3 is ThirdPushActivity, 4 is voice
        // room. The screen button below only shows a toast, so type 2 is never started from this
        // screen.
        findViewById(R.id.live_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveWithType(1);
            }
        });
        findViewById(R.id.live_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveWithType(3);
            }
        });
        findViewById(R.id.live_screen).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.show("Coming soon", Toast.LENGTH_SHORT);
            }
        });
        findViewById(R.id.voice_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLiveWithType(4);
            }
        });
        mWindowHeight = DensityUtils.getScreenHeight(this);
        mWindowWidth = DensityUtils.getScreenWidth(this) - (int) getResources().getDimension(R.dimen.common_dimens_34dp);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Repeats the settings request, but only for logged-in users.
     */
    private void initData() {
        if (AccountManager.isLoggedIn()) {
            AnchorSettingManager.sharedInstance(this).requestSettings();
        }
    }

    /**
     * Copies each non-empty field into the form. Empty fields leave what the view already shows,
     * and null settings change nothing.
     */
    private void updateAnchorSettingsView(AnchorSettings settings) {
        if (settings == null) {
            return;
        }

        if (!TextUtils.isEmpty(settings.getmTitle())) {
            mEditLiveRoomName.setText(settings.getmTitle());
        }
        if (!TextUtils.isEmpty(settings.getmCoverUrl())) {
            // The cover is loaded with its corners rounded by a radius of 8.
            RoundedCornersTransformation transform = new RoundedCornersTransformation(this, 8.0F);
            ImageLoadHelper.loadImageWithOptions(this, settings.getmCoverUrl(), mRoomCoverIv, new RequestOptions().transform(transform));
        }
        if (!TextUtils.isEmpty(settings.getmCategory())) {
            mCategoryTv.setText(settings.getmCategory());
        }
    }

    /**
     * Records the type first so a later permission grant can call back in. Returns at the first
     * failed check with a toast or a follow-up request; only a launched activity resets
     * mPreLiveType to -1.
     */
    private void startLiveWithType(int liveType) {
        mPreLiveType = liveType;
        if (needLoginOrBind()) {
            return;
        }
        AnchorSettings settings = AnchorSettingManager.sharedInstance(StreamerMainActivity.this).getSettings();
        // Without cached settings it asks again and returns, so the user has to tap the start
        // button once more.
        if (settings == null) {
            AnchorSettingManager.sharedInstance(this).requestSettings();
            return;
        }

        Log.v(TAG, "title: " + settings.getmTitle() +
                " category: " + settings.getmCategory() + " url: " + settings.getmCoverUrl());

        String title = mEditLiveRoomName.getText().toString();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.show(getResources().getString(R.string.main_start_live_title_empty), Toast.LENGTH_SHORT);
            return;
        }
        if (!title.equals(settings.getmTitle())) {
            AnchorSettingManager.sharedInstance(this).updateTitle(title);
            // The save above is asynchronous; the live screen gets the typed title at once.
            settings.setmTitle(title);
        }
        // Category and cover are checked only after the typed title is applied to the settings.
        if (TextUtils.isEmpty(settings.getmCategory())) {
            ToastUtils.show(getResources().getString(R.string.main_start_live_category_empty), Toast.LENGTH_SHORT);
            return;
        }
        if (TextUtils.isEmpty(settings.getmCoverUrl())) {
            ToastUtils.show(getResources().getString(R.string.main_start_live_cover_empty), Toast.LENGTH_SHORT);
            return;
        }
        // Both audio and camera are required for every type. When either is missing, the request
        // dialog runs and, on grant, replays mPreLiveType.
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA
        };
        if (!ActivityUtils.hasPermissions(this, permissions)) {
            showPermissionDialog(permissions);
            return;
        }

        Intent intent = null;
        // Default style is 1; only type 3 switches to style 2.
        int liveStyle = 1;
        if (liveType == 1) {
            // Any rtc type other than "AGORA", including an empty one, chooses
            // TCCameraAnchorActivity.
            if (!TextUtils.isEmpty(settings.getRtcType()) && settings.getRtcType().equals("AGORA")) {
                intent = new Intent(this, AgoraCameraAnchorActivity.class);
                intent.putExtra("rtc-type", "AGORA");
            } else {
                intent = new Intent(this, TCCameraAnchorActivity.class);
                intent.putExtra("rtc-type", "TENCENT");
            }
        } else if (liveType == 2) {
            intent = new Intent(this, ScreenActivity.class);
        } else if (liveType == 3) {
            intent = new Intent(this, ThirdPushActivity.class);
            liveStyle = 2;
        } else if (liveType == 4) {
            intent = new Intent(this, TCVoiceRoomActivity.class);
            intent.putExtra("room-type", 3);
        }

        // An unknown type leaves intent null, so nothing starts and mPreLiveType keeps its value.
        if (intent != null) {
            mPreLiveType = -1;
            Bundle bundle = new Bundle();
            // Type and style are written onto the shared settings object before it is serialized
            // into the extras under "settings".
            settings.setmLiveType(liveType);
            settings.setLiveStyle(liveStyle);
            bundle.putSerializable("settings", settings);
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }

    /**
     * Returns true, after starting login or a settings request, whenever the caller must stop.
     * That happens when the user is not logged in, or is logged in but mSettings has not been
     * delivered yet. Login uses the personal portal with phone login.
     */
    boolean needLoginOrBind() {
        if (!AccountManager.isLoggedIn()) {
            AccountManager.login(
                    this, new LoginConfig.Builder()
                            .setPortal("personal")
                            .setLoginType("phone")
                            .build());
            return true;
        } else {
            if (mSettings == null) {
                AnchorSettingManager.sharedInstance(this).requestSettings();
                ToastUtils.show("Requesting your personal settings, try later", Toast.LENGTH_SHORT);
                return true;
            }
        }

        return false;
    }


    /**
     * 展开选择头像面板(可切换相机或相册)
     */
    private void showPickAvatarWindow() {
        // Skips the popup while the activity is finishing.
        if (isFinishing()) {
            return;
        }
        View window = getLayoutInflater().inflate(R.layout.account_pick_avatar_window, null);
        final PopupWindow popupWindow = new PopupWindow(window, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setFocusable(true);// 取得焦点
        // A background drawable together with focusable lets the popup close on an outside touch
        // or on back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置弹框的动画
        popupWindow.setAnimationStyle(R.style.pop_window_from_bottom_anim);
        //设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the full window opacity that was dimmed to 0.7 when the popup opened.
                setBackgroundAlpha(1f);
            }
        });
        //设置位置
        popupWindow.showAtLocation(mRoomCoverIv, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //设置背景半透明
        setBackgroundAlpha(0.7f);

        //初始化item点击事件
        /**
         * 相机拍照获取相片或相册选取相片之后的回调通过 {@link #onActivityResult(int, int, Intent)}传递
         */
        window.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is created lazily by either option and then reused.
                // onActivityResult forwards to it only once it exists.
                if(mPresenter == null) {
                    mPresenter = new ChangeCoverPresenter(StreamerMainActivity.this);
                }
                mPresenter.requestCameraPermissions();
                popupWindow.dismiss();
            }
        });

        window.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mPresenter == null) {
                    mPresenter = new ChangeCoverPresenter(StreamerMainActivity.this);
                }
                mPresenter.getPhotoFromGallery();
                popupWindow.dismiss();
            }
        });

        window.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 设置屏幕背景透明度
     *
     * @param alpha 表示屏幕透明度的范围是0到1，0为全透明，1为全不透明.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);
        // Only successful results are forwarded, so cancelled picks never reach the presenter.
        if(resultCode == RESULT_OK && mPresenter != null) {
            mPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onDestroy() {
        // Destroys the shared settings manager before the superclass teardown.
        AnchorSettingManager.destroySharedInstance();
        super.onDestroy();
    }

    /**
     * Requests the given permissions. The outcome is handled by checking write storage permission,
     * not the permissions that were requested.
     */
    private void showPermissionDialog(String[] permissions) {
        Log.v(TAG, "showPermissionDialog");
        ActivityUtils.requestPermissions(this, permissions, new ActivityUtils.PermissionCallback() {
            @Override
            public void onGranted() {

                // Only with write permission is the pending live replayed and storage initialized
                // off the main thread. The upload policy is notified either way.
                boolean hasWritePermission = ActivityUtils.hasWritePermission(StreamerMainActivity.this);
                Log.v(TAG, "onGranted: " + hasWritePermission);
                if (hasWritePermission) {
                    if (mPreLiveType != -1) {
                        startLiveWithType(mPreLiveType);
                        // startLiveWithType resets mPreLiveType itself on a launch; this line also
                        // clears it when a check returned early.
                        mPreLiveType = -1;
                    }
                    AsyncTaskRunner.execute(new Runnable() {
                        @Override
                        public void run() {
                            StorageInitializer.getInstance().initialize();
                        }
                    });
                }
                UploadPolicy.onPermissionsGranted();
            }

            @Override
            public void onDenied(String[] deniedPermissions) {
                // On denial, only a missing write permission leads to the storage prompt. Other
                // denials end here.
                boolean hasWritePermission = ActivityUtils.hasWritePermission(StreamerMainActivity.this);
                Log.v(TAG, "onDenied: " + deniedPermissions.toString() + "hasWritePermission: " + hasWritePermission);

                LinkedHashMap<String, String> properties = new LinkedHashMap<>();
                if (!hasWritePermission) {
                    properties.put("not_show", String.valueOf(!ActivityCompat.shouldShowRequestPermissionRationale(StreamerMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
                }

                if (!hasWritePermission) {
                    // Builds the path "/Flash/PermissionDialog" and removes its files before the
                    // dialog is shown.
                    String path = FluentStringBuilder.create().append("/Flash").append("/PermissionDialog").build();
                    Prefs.removeAllFilesInDirectory(path);

                    Log.v(TAG, "onGranted: " + path);
                    PermissionDialogFragment
                            .newBuilder()
                            .setPermissionTypes(new PermissionDialogFragment.PermissionType[]{PermissionDialogFragment.PermissionType.STORAGE})
                            .setOnOkListener(new ConfirmDialog.DialogOkListener() {
                                @Override
                                public void onOK() {
                                    Log.v(TAG, "onOK: ");
                                    // If a rationale can still be shown, the system prompt is
                                    // requested again directly. Otherwise the app settings page
                                    // is opened with request code 1000.
                                    if (ActivityCompat.shouldShowRequestPermissionRationale(StreamerMainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                                        // Re-enters this method with the write permissions, so a
                                        // later grant or denial runs the same callbacks.
                                        showPermissionDialog(ActivityUtils.WRITE_PERMISSIONS);
                                    } else {
                                        ActivityUtils.openAppSettings(
                                                StreamerMainActivity.this,
                                                false,
                                                1000
                                        );
                                    }
                                }
                            })
                            .show(StreamerMainActivity.this, "");
                    // Runs right after the storage dialog is shown.
                    asyncSetAgreementSp();
                }
            }
        });

    }


    /**
     * Writes the agreement flag as true on a background thread, and only when the feature switch
     * is enabled.
     */
    private void asyncSetAgreementSp() {
        if (FeatureSwitch.isEnabled()) {
            AsyncTaskRunner.execute(new Runnable() {
                @Override
                public void run() {
                    LocalPrefs.putBoolean("KEY_SHOW_AGREEMENT_3048_ww", true);
                }
            });
        }
    }

    /**
     * Makes the status bar transparent (or translucent on KitKat) and lays the content out behind
     * it with stable insets.
     */
    public void onShow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);//改变状态栏颜色
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public int getPrimaryColor() {
        // The white theme uses white on API 23 and above and light gray below that; otherwise the
        // color is transparent.
        return isUseWhiteTheme() ? getWhiteThemeDarkColor() : R.color.transparent;
    }

    @Override
    public int getPrimaryDarkColor() {
        return isUseWhiteTheme() ? getWhiteThemeDarkColor() : R.color.transparent;
    }

    private int getWhiteThemeDarkColor() {
        return Build.VERSION.SDK_INT >= 23 ? R.color.color_ffffff : R.color.color_dcdcdc;
    }

    @Override
    public int getPrimaryDarkColorReal() {
        // Before Lollipop the primary color is used in place of the dark one, though both return
        // the same value here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return getPrimaryDarkColor();
        } else {
            return getPrimaryColor();
        }
    }

    public void clickBack(View view) {
        finish();
    }
}
