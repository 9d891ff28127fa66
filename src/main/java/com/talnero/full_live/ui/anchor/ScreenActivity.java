/*
 * Runs an anchor's screen-share broadcast. When a runtime-permission request comes back with every
 * permission granted, it builds the views and enters the room through the base class. Once the
 * room is created, it starts screen capture, or shows a dialog leading to app settings if the
 * floating-window check fails, and then publishes the stream. While the room is up, leaving the
 * app brings up a floating view over other apps, which is dismissed on return or destroy. The
 * quality label goes to a picker screen and comes back to set the encoder resolution, and the more
 * panel toggles audio and privacy and opens the bulletin and share actions.
 */
package com.talnero.full_live.ui.anchor;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.FloatingWindowUtils;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.tencent.trtc.TRTCCloud;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.ui.BulletinActivity;
import com.talnero.full_live.ui.widget.FloatingView;
import com.talnero.full_live.ui.widget.more.MorePanelListener;
import com.talnero.full_live.ui.widget.more.ScreenMorePanel;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.siplayer.local.dialog.VideoPlayerConfirmCustomDialog;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

public class ScreenActivity extends TCBaseAnchorActivity implements View.OnClickListener {

    /**
     * The label shown in mQualityView, normally one of qualityStrList. It is used to preselect the
     * picker row and is replaced by whatever label the picker returns.
     */
    private String mCurrentResolution;
    private TextView mQualityView;
    private ScreenMorePanel mMorePanel;
    private ImageView mVerticalView;
    private ImageView mHorizontalView;
    private FloatingView mFloatingView;
    /**
     * Counts granted results within a single permission callback and is reset to 0 at the end of
     * that callback, so answers never carry over between requests.
     */
    private int mGrantedCount = 0;
    /**
     * The labels offered by the quality picker, filled in initData. Their order sets the index
     * sent as "radio_index": 360P is 0, 540P is 1 and 720P is 2.
     */
    private ArrayList<String> qualityStrList = new ArrayList<>();
    /**
     * Becomes true only after the capture-start callback reports code 0, and false once the stop
     * callback runs.
     */
    private boolean mIsCapturing = false;
    /**
     * Set by every startActivityForResult call and cleared in onResume. It lets onStop tell the
     * anchor leaving the app apart from this activity covering itself with its own screen.
     */
    private boolean mOpensOwnScreen = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermission();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any screen this activity opened has now returned, so the next onStop must again be
        // treated as leaving the app.
        mOpensOwnScreen = false;
        // The anchor is back in the app, so the overlay is removed.
        if (null != mFloatingView && mFloatingView.isShown()) {
            mFloatingView.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView() {
        super.initView();
        mMorePanel = findViewById(R.id.anchor_more_panel);
        mMorePanel.setShareVisibility(View.VISIBLE);
        mMorePanel.setOnListener(new MorePanelListener() {
            @Override
            public void onClickQuality(View quality) {
                // Opening the picker also closes the panel and restores the live group that the
                // panel had hidden.
                showQuality();
                mMorePanel.setVisibility(View.GONE);
                updateViews(true);
            }

            @Override
            public void onClickBulletin(View bulletin) {
                updateBulletin();
                mMorePanel.setVisibility(View.GONE);
                updateViews(true);
            }

            @Override
            public void onClickVoice(View voice, ImageView iv) {
                // Toggles the mute, then reads the new state back to choose the icon, so the icon
                // follows the room rather than a local flag.
                mLiveRoom.muteLocalAudio();
                iv.setImageResource(mLiveRoom.isAudioMute() ? R.mipmap.live_link_trtcliveroom_voice_off : R.mipmap.live_link_trtcliveroom_voice_on);
                updateViews(true);
            }

            @Override
            public void onClickPrivacy(View privacy, ImageView ivPrivacy) {
                // The icon is chosen from isPushing as read after the toggle.
                mLiveRoom.muteScreenCapture();
                if (mLiveRoom.isPushing()) {
                    ivPrivacy.setImageResource(R.mipmap.live_link_trtcliveroom_privacy_on);
                } else {
                    ivPrivacy.setImageResource(R.mipmap.live_link_trtcliveroom_privacy_off);
                }
                updateViews(true);
            }

            @Override
            public void onShareClick(View share, ImageView ivShare) {
                // The toast appears only when the link was produced.
                if (generateLinkSuccess()) {
                    ToastUtils.show("Copied share link", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onClickClose(View close, ImageView ivClose) {
            }
        });

        mVerticalView = (ImageView) findViewById(R.id.liveroom_select_vertical);
        mHorizontalView = (ImageView) findViewById(R.id.liveroom_select_horizontal);
        mVerticalView.setOnClickListener(this);
        mHorizontalView.setOnClickListener(this);
        // The vertical option starts selected, matching the portrait default; mLiveStyle is only
        // changed by the two option clicks.
        mVerticalView.setSelected(true);
        mQualityView = (TextView) findViewById(R.id.live_quality_text);
        mQualityView.setOnClickListener(this);
        findViewById(R.id.btn_message_input).setOnClickListener(this);
        findViewById(R.id.btn_more).setOnClickListener(this);
        findViewById(R.id.btn_start_game).setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        qualityStrList.add("360P");
        qualityStrList.add("540P");
        qualityStrList.add("720P");
        // 720P is the default, so the picker first opens at index 2.
        mCurrentResolution = "720P";
        mQualityView.setText(mCurrentResolution);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen;
    }

    @Override
    protected String getPortal() {
        return "screen";
    }

    @Override
    protected void enterRoom() {
        super.enterRoom();
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // Capture starts only after the room exists, because the publish step inside it needs
        // mRoom.streamId.
        startScreenCapture();

        // mLiveStyle 2 is set by the horizontal option, so that choice locks the screen to sensor
        // landscape.
        if (mRoom.mLiveStyle == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }

        // Built with the application context rather than the activity. Until this runs
        // mFloatingView is null, so onStop shows nothing before the room is created.
        mFloatingView = new FloatingView(getApplicationContext(), R.layout.screen_floating_default);
        mFloatingView.setPopupWindow(R.layout.screen_popup_layout);
        mFloatingView.setOnPopupItemClickListener(this);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity sends plain startActivity calls through this method as well, so launches that
        // expect no result also set the flag.
        super.startActivityForResult(intent, requestCode, options);
        mOpensOwnScreen = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only when the anchor leaves the app: not when this screen closes, nor when it opens a
        // screen of its own (a picker, the bulletin, a settings page) over itself.
        if (!isFinishing() && !mOpensOwnScreen) {
            requestDrawOverLays();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The overlay lives outside this window, so it is dismissed here or it would stay on
        // screen after the activity is gone.
        if (null != mFloatingView && mFloatingView.isShown()) {
            mFloatingView.dismiss();
        }
    }

    private void updateBulletin() {
        Intent intent = new Intent(this, BulletinActivity.class);
        startActivity(intent);
    }

    /**
     * Above API 24 the overlay permission is checked first. If it is missing, the system overlay
     * settings page opens under code 1234, and onActivityResult checks the permission again before
     * showing the view. Because that launch sets mOpensOwnScreen, stopping for the settings page
     * does not call this method again.
     */
    public void requestDrawOverLays() {
        if (Build.VERSION.SDK_INT > 24) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1234);
            } else {
                showFloatingView();
            }
        } else {
            showFloatingView();
        }
    }

    private void showFloatingView() {
        // The null check covers an onStop before room creation, and isShown stops a second show.
        if (null != mFloatingView && !mFloatingView.isShown()) {
            mFloatingView.show();
            // The popup click listener is set again on each show.
            mFloatingView.setOnPopupItemClickListener(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1234 the permission is read again from Settings whatever the resultCode is.
        if (requestCode == 1234) {
            if (Build.VERSION.SDK_INT > 24) {
                if (!Settings.canDrawOverlays(this)) {
                    // 悬浮窗权限未开启，提示用户
                    Toast.makeText(getApplicationContext(), "请在设置-权限设置里打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    showFloatingView();
                }
            } else {
                showFloatingView();
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Code 100 is the quality picker, which returns the chosen label in "radio_select".
            if (requestCode == 100 && data != null) {
                changeVideoEncParam(data.getStringExtra("radio_select"));
            }
        }
    }

    private void showQuality() {
        if (mCurrentResolution == null) {
            // Falls back to 540P if no label is set. A label not found in the list gives indexOf
            // -1.
            mCurrentResolution = "540P";
        }
        Intent intent = new Intent(this, RadioActivity.class);
        intent.putStringArrayListExtra("radio_data", qualityStrList);
        intent.putExtra("radio_index", qualityStrList.indexOf(mCurrentResolution));
        // The title is passed as a string resource id, not as text.
        intent.putExtra("radio_title", R.string.live_quality_title);
        startActivityForResult(intent, 100);
    }

    private void changeVideoEncParam(String mCurrentResolution) {
        // TRTC video resolution ids
        int mode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        if (mCurrentResolution.equals("360P")) {
            mode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
        } else if (mCurrentResolution.equals("540P")) {
            mode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
        } else if (mCurrentResolution.equals("720P")) {
            mode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        }
        // The parameter shadows the field, so this. is needed to store the new label.
        this.mCurrentResolution = mCurrentResolution;
        mQualityView.setText(this.mCurrentResolution);
        mLiveRoom.changeVideoEncParam(mode);
    }

    @Override
    protected void exitRoom() {
        // Capture stops before the base class leaves the room, and the shared TRTCCloud instance
        // is destroyed only after that.
        stopScreenCapture();
        super.exitRoom();
        TRTCCloud.destroySharedInstance();
    }

    private boolean checkPermission() {
        boolean result = true;
        // Below API 23 no request is made and true is returned.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            List<String> permissions = new ArrayList<>();
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // Only the permissions still missing are requested, under code 4096, and false is
            // returned. Nothing in this method calls initView or enterRoom.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(this,
                        permissions.toArray(new String[0]),
                        4096);
                result = false;
            }
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4096) {
            Log.v("ScreenActivity", "requestCode");
            // Counts the entries of grantResults that are PERMISSION_GRANTED.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    mGrantedCount++;
                }
            }
            // Continues only when every requested permission was granted; for example, 3 granted
            // out of 4 gives 3 != 4 and shows the toast. An empty permissions array also goes to
            // the toast.
            if (permissions.length > 0 && mGrantedCount == permissions.length) {
                Log.v("ScreenActivity", "onRequestPermissionsResult");
                initView();
                enterRoom();
            } else {
                Toast.makeText(this, getString(R.string.trtcliveroom_fail_request_permission), Toast.LENGTH_SHORT).show();
            }
            mGrantedCount = 0;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged (newConfig);
        if (mRoom.mLiveStyle == 1) {
            int orientation = newConfig.orientation;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Any touch hides the input layout.
        if (mInputLayout != null) {
            mInputLayout.hide();
        }
        // A touch whose raw Y is above the panel's top closes the panel and shows the live group
        // again.
        if (null != mMorePanel && mMorePanel.getVisibility() != View.GONE && event.getRawY() < mMorePanel.getTop()) {
            updateViews(mMorePanel.isShown());
            mMorePanel.setVisibility(View.GONE);
        }
        // The event is still passed on, so the touch also reaches the view under it.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        if (id == R.id.btn_close) {
            // Before the room is entered, close finishes at once. After that it asks for
            // confirmation first.
            if (!mIsEnterRoom) {
                finishRoom();
            } else {
                showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
            }
        } else if (id == R.id.btn_return) {
            Toast.makeText(getApplicationContext(), "返回主界面", Toast.LENGTH_SHORT).show();
            // The launch intent of this app's own package can be null. It is sent through a
            // PendingIntent, and any failure is only printed.
            Intent LaucnerIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (null != LaucnerIntent) {
                LaucnerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // 使用PendingIntent跳转Launch到前台
            try {
                PendingIntent.getActivity(getApplicationContext(), 0, LaucnerIntent, 0).send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.liveroom_select_vertical) {
            mHorizontalView.setSelected(false);
            mVerticalView.setSelected(true);
            // mLiveStyle is read in onCreateRoomSuccess to decide the orientation lock.
            mRoom.mLiveStyle = 1;
        } else if (id == R.id.liveroom_select_horizontal) {
            mHorizontalView.setSelected(true);
            mVerticalView.setSelected(false);
            mRoom.mLiveStyle = 2;
        } else if (id == R.id.live_quality_text) {
            showQuality();
        } else if (id == R.id.btn_more) {
            // Passing the panel's current visibility makes the live group and the panel swap: a
            // shown panel hides and the group returns, and the reverse.
            updateViews(mMorePanel.isShown());
            if (mMorePanel.isShown()) {
                mMorePanel.setVisibility(View.GONE);
            } else {
                mMorePanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.btn_start_game) {
            startGame();
        } else {
            // Ids not handled here go to the base activity.
            super.onClick(view);
        }
    }
    private void startGame() {

    }

    private void updateViews(boolean visible) {
        // Whether the after-entry or the before-entry group is toggled depends on mIsEnterRoom.
        if (mIsEnterRoom) {
            mGroupLiveAfter.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            mGroupLiveBefore.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public static Intent getAppDetailSettingIntent(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets the intent start from a context that is not an activity.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  // 新任务
        if (Build.VERSION.SDK_INT >= 9) {
            // Opens the system app-details page for the given context's package. The else branch
            // targets the settings class directly on API 8 and below.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings","com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        return  intent;
    }

    private void startScreenCapture() {
        // When the check fails, capture does not start here; the dialog's OK button only opens the
        // app-details settings page.
        if (FloatingWindowUtils.hasPermission(this)) {
            screenCapture();
        } else {
            VideoPlayerConfirmCustomDialog dialog = new VideoPlayerConfirmCustomDialog();
            dialog.setOkListener(new ConfirmDialog.DialogOkListener() {
                @Override
                public void onOK() {
                    startActivity(getAppDetailSettingIntent(ScreenActivity.this));
                }
            });
            Bundle ba = new Bundle();
            ba.putString("title", getString(R.string.floating_window_permission_title));
            ba.putString("rich_msg", getString(R.string.floating_window_permission_message));
            dialog.setArguments(ba);
            dialog.show(getSupportFragmentManager(), "FloatingWindowHelper.startFloatingWindow");
        }
    }



    private void screenCapture() {
        // Works in two stages: capture must report code 0 before publishing starts.
        mLiveRoom.startScreenCapture(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // A non-zero code shows a toast and stops there, so nothing is published.
                if (code != 0) {
                    ToastUtils.show(getString(R.string.error_text_screen), Toast.LENGTH_SHORT);
                    return;
                }
                mIsCapturing = true;
                mLiveRoom.setAudioQuality(2);
                // Publishes under mRoom.streamId. Success reports the room as open to the server,
                // and failure shows the error and quits.
                mLiveRoom.startPublish(mRoom.streamId, 1, new TRTCLiveRoomCallback.ActionCallback() {
                    @Override
                    public void onCallback(int code, String msg) {
                        if(code == 0) {
                            openRoomSuccessRequest();
                            Log.d("ScreenActivity", "开播成功");
                        } else {
                            showErrorAndQuit(0, getResources().getString(R.string.trtcliveroom_error_create_live_room, getResources().getString(R.string.trtcliveroom_error_push)));
                            Logger.error("ScreenActivity", "开播失败"+msg);
                        }
                    }
                });
            }
        });
    }

    private void stopScreenCapture() {
        mLiveRoom.stopScreenCapture(new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // The flag is cleared whatever code the stop reports.
                mIsCapturing = false;
            }
        });
    }

    @Override
    public void onWarning(int errCode, String errMsg) {
        super.onWarning(errCode, errMsg);
    }

    @Override
    public void onError(int errCode, String errMsg) {
        // These three codes show the screen-capture toast and skip the base handling; every other
        // code goes to the base class.
        switch (errCode) {
            case -7001:
            case -1309:
            case -1308:
                ToastUtils.show(getString(R.string.error_text_screen), Toast.LENGTH_SHORT);
                break;
            default:
                super.onError(errCode, errMsg);
                break;
        }
    }

    @Override
    public void onTRTCUserVoiceVolume(String userId, int volume) { }

    @Override
    public void onNeedCloseReceived(String userId, String userName, String type) {
        Log.d("test-notice", "in screen onNeedCloseReceived");
        // Leaves the room first, then shows the closing dialog with type formatted into the
        // message.
        exitRoom();
        showPublishFinishDetailsDialog(getString(R.string.broadcast_closed_by_auditor, type));
    }
}
