/*
 * Runs the camera broadcast screen on top of TCBaseAnchorActivity. onCreate starts the local
 * preview and applies the beauty setting stored in preferences. When the base class reports
 * onCreateRoomSuccess, the link list is attached and publishing starts, and only a successful
 * publish sends the open-room request. The quality picker round-trips through RadioActivity with
 * request code 100, and its result is mapped to a TRTC resolution. exitRoom stops publishing and
 * the preview before the base exit, while Back and touches above the more panel close open panels
 * first.
 */
package com.talnero.full_live.ui.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;
import com.star.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.ui.BulletinActivity;
import com.talnero.full_live.ui.widget.more.MorePanelListener;
import com.talnero.full_live.ui.widget.more.ScreenMorePanel;
import com.talnero.full_live.ui.widget.video.LMListView;
import com.talnero.livesdk.live.RadioActivity;

import java.util.ArrayList;

/**
 * Anchor screen for broadcasting the camera over Tencent TRTC: the local preview is shown from the
 * start, and once the room is created the camera and microphone are published to the stream.
 */
public class TCCameraAnchorActivity extends TCBaseAnchorActivity {

    private TXCloudVideoView mVideoView;
    private ImageView mBeautyBefore;
    private ImageView mBeautyAfter;
    private ScreenMorePanel mMorePanel;
    // 麦位管理控件
    private LMListView mLMListView;
    private View mConnectTips;

    /**
     * Starts as true but is replaced in onCreate by the "beauty-in-use" preference; onClick flips
     * it and writes it back, so the choice survives the next launch.
     */
    boolean mBeautyInUse = true;
    /**
     * The label the quality picker shows as selected; showQuality looks up its position in
     * mQualityStrList, e.g. "540P" gives index 1, and a label not in the list gives -1.
     */
    String mCurrentQuality = "540P";
    /**
     * The labels map to TRTC resolutions in changeVideoEncParam.
     */
    ArrayList<String> mQualityStrList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The preview draws into mVideoView and useBeauty sets both beauty icons, so these views
        // must already be found when the calls below run.
        super.onCreate(savedInstanceState);
        mLiveRoom.startCameraPreview(true, mVideoView, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                Logger.debug("TCCameraAnchorActivity", "startCameraPreview " + code + " " + msg);
            }
        });
        // Falls back to true when the key was never written.
        mBeautyInUse = PreferenceStore.getBoolean("beauty-in-use", true);
        useBeauty(mBeautyInUse);
    }

    @Override
    protected void initView() {
        super.initView();
        mVideoView = findViewById(R.id.video_view);
        mLMListView = findViewById(R.id.lm_list_view);
        mConnectTips = findViewById(R.id.connect_tip);
        // Stays hidden here; the view is handed to mLMListView.onAttach once the room exists.
        mConnectTips.setVisibility(View.GONE);
        mBeautyBefore = findViewById(R.id.beauty_btn);
        mBeautyAfter = findViewById(R.id.beauty_btn_after);
        // The order 360P, 540P, 720P defines the indexes sent to and returned from RadioActivity.
        mQualityStrList.add("360P");
        mQualityStrList.add("540P");
        mQualityStrList.add("720P");
        initMorePanel();
    }

    void initMorePanel() {
        mMorePanel = findViewById(R.id.anchor_more_panel);
        mMorePanel.setBulletinSrc(R.drawable.live_linker_icon_bulletin);
        mMorePanel.setQualitySrc(R.drawable.live_linker_icon_quality);
        mMorePanel.setShareVisibility(View.VISIBLE);
        mMorePanel.setOnListener(new MorePanelListener() {
            @Override
            public void onClickClose(View view, ImageView img) {

            }

            @Override
            public void onClickQuality(View view) {
                // Opening the picker also hides the panel, as the bulletin action below does.
                showQuality();
                mMorePanel.setVisibility(View.GONE);
            }

            @Override
            public void onClickBulletin(View view) {
                startActivity(new Intent(TCCameraAnchorActivity.this, BulletinActivity.class));
                mMorePanel.setVisibility(View.GONE);
            }

            @Override
            public void onClickVoice(View view, ImageView img) {
                // The icon is chosen from isAudioMute() after the call, so it shows the room's
                // real mute state rather than a local guess.
                mLiveRoom.muteLocalAudio();
                img.setImageResource(mLiveRoom.isAudioMute() ? R.mipmap.trtcliveroom_voice_off : R.mipmap.trtcliveroom_voice_on);
            }

            @Override
            public void onShareClick(View v, ImageView img) {
                // The toast appears only when generateLinkSuccess() reports true; on false nothing
                // is shown here.
                if (generateLinkSuccess()) {
                    ToastUtils.show("Copied share link", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onClickPrivacy(View view, ImageView img) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.btn_close) {
            // Before the room is entered, close finishes at once; once inside, the anchor must
            // confirm in the exit dialog.
            if (!mIsEnterRoom) {
                finishRoom();
            } else {
                showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
            }
        } else if (viewId == R.id.btn_switch_camera || viewId == R.id.btn_switch_camera_after) {
            // Both switch buttons do the same thing, so the action works from either layout state.
            mLiveRoom.switchCamera();
        } else if (viewId == R.id.beauty_btn || viewId == R.id.beauty_btn_after) {
            // Flips the flag, persists it for the next onCreate, then applies it to the filter and
            // both icons.
            mBeautyInUse = !mBeautyInUse;
            PreferenceStore.putBoolean("beauty-in-use", mBeautyInUse);
            useBeauty(mBeautyInUse);
        } else if (viewId == R.id.btn_more_after) {
            // isShown() is also false when an ancestor is hidden, so the panel then becomes
            // visible.
            mMorePanel.setVisibility(mMorePanel.isShown() ? View.GONE : View.VISIBLE);
        } else if (viewId == R.id.btn_connect_after) {
            mLMListView.showConnectListView();
        }
    }

    void useBeauty(boolean beauty) {
        // Beauty level 6 when on and 0 when off; both icons change together so the two button sets
        // agree.
        mLiveRoom.getBeautyManager().setBeautyLevel(beauty ? 6 : 0);
        mBeautyBefore.setImageResource(beauty ? R.drawable.trtcliveroom_icon_beauty_drawable :
                R.drawable.live_linker_icon_beauty_off);
        mBeautyAfter.setImageResource(beauty ? R.drawable.trtcliveroom_icon_beauty_drawable_after :
                R.drawable.live_linker_icon_beauty_after_off);
    }

    void showQuality() {
        Intent intent = new Intent(this, RadioActivity.class);
        intent.putStringArrayListExtra("radio_data", mQualityStrList);
        intent.putExtra("radio_index", mQualityStrList.indexOf(mCurrentQuality));
        // The title is passed as a string resource id, not as text.
        intent.putExtra("radio_title", R.string.live_quality_title);
        // Request code 100 is what onActivityResult checks before reading the pick.
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null intent are ignored, so the quality
        // stays unchanged.
        if (resultCode == RESULT_OK && requestCode == 100 && data != null) {
            changeVideoEncParam(data.getStringExtra("radio_select"));
        }
    }

    /**
     * 360P gives TRTC resolution 108 and 720P 112; any other label 110 (540P).
     */
    private void changeVideoEncParam(String quality) {
        int resolution = 110;
        if ("360P".equals(quality)) {
            resolution = 108;
        } else if ("720P".equals(quality)) {
            resolution = 112;
        }
        // The label is stored as received, so the next showQuality marks it as selected.
        mCurrentQuality = quality;
        mLiveRoom.changeVideoEncParam(resolution);
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // PK is allowed only when settings exist and getAllowPk() is 1; a null settings object
        // means no PK.
        AnchorSettings settings = AnchorSettingManager.sharedInstance(getBaseContext()).getSettings();
        mLMListView.onAttach(this, mRoom, mConnectTips, false, settings != null && settings.getAllowPk() == 1);
        // Audio quality 2 is set before startPublish so the stream starts with it.
        mLiveRoom.setAudioQuality(2);
        mLiveRoom.startPublish(mRoom.streamId, 1, new TRTCLiveRoomCallback.ActionCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // Code 0 means publishing succeeded; any other code shows the push error and quits
                // the room.
                if (code == 0) {
                    // The open-room request is sent only once the stream is actually being
                    // published.
                    openRoomSuccessRequest();
                    Log.d("TCCameraAnchorActivity", "开播成功");
                } else {
                    showErrorAndQuit(0, getResources().getString(R.string.trtcliveroom_error_create_live_room, getResources().getString(R.string.trtcliveroom_error_push)));
                    Logger.error("TCCameraAnchorActivity", "开播失败" + msg);
                }
            }
        });
    }

    /**
     * Publishing and the preview stop before the room is left.
     */
    @Override
    protected void exitRoom() {
        mLiveRoom.stopPublish(null);
        mLiveRoom.stopCameraPreview();
        super.exitRoom();
    }

    @Override
    public void onReceiveAudienceStatusChange(LinkerNotice notice, MsgStyle msgStyle) {
        // Audience link changes are forwarded unchanged to the link list.
        mLMListView.onReceiveAudienceStatusChange(notice, msgStyle);
    }

    @Override
    public void onAnchorExit(String userId) {
        // A leaving user is removed from the link list by user id.
        mLMListView.userLeaveRoom(userId);
    }

    @Override
    public void onBackPressedEx() {
        // Back first closes the input layout and the more panel.
        boolean banBack = false;
        // Both checks run, so one Back press can close the input layout and the panel together;
        // the base handler runs only when neither was open.
        if (mInputLayout != null && mInputLayout.isShown()) {
            mInputLayout.hide();
            banBack = true;
        }
        if (mMorePanel != null && mMorePanel.getVisibility() != View.GONE) {
            mMorePanel.setVisibility(View.GONE);
            banBack = true;
        }
        if (banBack) {
            return;
        }
        super.onBackPressedEx();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch above the more panel's top closes it.
        if (mMorePanel != null && mMorePanel.getVisibility() != View.GONE && ev.getRawY() < mMorePanel.getTop()) {
            mMorePanel.setVisibility(View.GONE);
        }
        // The event is still dispatched after closing the panel, so the same touch also reaches
        // the views below.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_linker_activity_camera_anchor;
    }

    @Override
    protected String getPortal() {
        return "tencent-camera";
    }

    @Override
    public String getRoomType() {
        return "/live_start_camera/";
    }
}
