/*
 * Runs the host's camera broadcast on an RTC engine reached through the ARTCManager singleton, and
 * layers PK battles and audience co-host (LM) links on top of it. onCreate registers this activity
 * as the engine callback, sets up beauty, quality and the encoder, starts the preview and builds
 * the video controller. onCreateRoomSuccess then joins the channel, and onEnterRoomSuccess
 * publishes the transcoded stream to the room's CDN URL. PK work goes to whichever of two
 * controllers mCurrentController points at, while mPKID and mCallUserMap carry state between
 * server notices and engine callbacks. The chosen quality is stored as an index and reused on the
 * next launch.
 */
package com.talnero.full_live.ui.anchor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.lenovo.anyshare.DefaultPrefs;
import com.lenovo.anyshare.PreferenceStore;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveInfoHelper;
import com.telrevan.live.proto.AnchorAskForJoinNotice;
import com.telrevan.live.proto.AnchorAskForJoinStatus;
import com.telrevan.live.proto.AnchorCloseJoinNotice;
import com.telrevan.live.proto.AnchorClosePKNotice;
import com.telrevan.live.proto.AnchorHandleJoinNotice;
import com.telrevan.live.proto.AnchorHandleJoinStatus;
import com.telrevan.live.proto.AnchorOpenPKNotice;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveAnchorPkData;
import com.telrevan.live.proto.LivePkDataNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.full_live.ARTCManager;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.model.OnUpdateListener;
import com.talnero.full_live.pk.AbsPKController;
import com.talnero.full_live.pk.AnchorVideoController;
import com.talnero.full_live.pk.IPKContract;
import com.talnero.full_live.pk.InitiativePKController;
import com.talnero.full_live.pk.PKHandler;
import com.talnero.full_live.pk.PKPresenter;
import com.talnero.full_live.pk.PassivePKController;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.stats.LiveStats;
import com.talnero.full_live.ui.BulletinActivity;
import com.talnero.full_live.ui.widget.more.MorePanelListener;
import com.talnero.full_live.ui.widget.more.ScreenMorePanel;
import com.talnero.full_live.ui.widget.video.LMListView;
import com.talnero.full_live.utils.Constants;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.livesdk.widget.pk.PKOutline;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class AgoraCameraAnchorActivity extends TCBaseAnchorActivity implements ARTCManager.IARTCCallBack,
        IPKContract.IPKView {

    ImageView mBeautyBefore;
    ImageView mBeautyAfter;
    VideoEncoderConfiguration mConfiguration;
    String mCurrentQuality;

    ScreenMorePanel mMorePanel;
    ImageView mIvPk;
    View mEndPkBtn;

    /**
     * Points at either the initiating or the passive PK controller, whichever handled the latest
     * PK event; every later PK notice and engine callback is routed through it.
     */
    AbsPKController mCurrentController;
    AnchorVideoController mController;
    InitiativePKController mInvitePKController;
    PassivePKController mPassivePKController;
    PKHandler mPKHandler;
    AnchorSettings mSettings;
    /**
     * Non-null from openPKNotice until a close or leave event clears it; while set, new
     * invitations are ignored and the PK button only shows a toast.
     */
    String mPKID;

    // 麦位管理控件
    private LMListView mLMListView;
    private IPKContract.IPKPresenter mPkPresenter;
    private View pkNotice;
    private View mConnectTips;

    /**
     * Holds exactly three labels; their positions double as the stored dimension index and as
     * indices into Constants.VIDEO_DIMENSIONS.
     */
    ArrayList<String> mQualityStrList = new ArrayList<>();

    boolean mBeautyInUse = true;
    boolean mAudioIsOff = false;
    boolean mAlreadyPublished = false;

    private String PK_CALL_TYPE = "CALL_PK";
    private String LM_CALL_TYPE = "CALL_LM";

    /**
     * Maps a remote string uid to PK_CALL_TYPE or LM_CALL_TYPE so that onUserEnterRoom and
     * onUserLeaveRoom can tell a PK opponent from an audience co-host.
     */
    private HashMap<String, String> mCallUserMap = new HashMap<>();

    /**
     * On each settings refresh, stores the new settings and re-evaluates the PK button, which
     * stays hidden until settings with mDisplayPk == 1 arrive.
     */
    private OnUpdateListener listener = new OnUpdateListener() {
        @Override
        public void onUpdateSettings(AnchorSettings settings) {
            mSettings = settings;
            setPKBtnVisibility(true);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Engine setup must come before the preview and the video controller, because
        // initializeEngine registers the callback and configures the encoder that startPreview
        // relies on.
        ARTCManager.getInstance().init(this, "");
        AnchorSettingManager.sharedInstance(this).requestSettings();
        AnchorSettingManager.sharedInstance(this).addListener(listener);
        initializeEngine();
        useBeauty(mBeautyInUse);
        ARTCManager.getInstance().startPreview();
        whenEngineReady();
        // Both PK controllers receive this shared handler and presenter when they are lazily
        // created, so they must exist before any PK click or invitation.
        mPKHandler = new PKHandler();
        mPkPresenter = new PKPresenter(this);
    }

    void whenEngineReady() {
        PKOutline pkOutline = findViewById(R.id.pk_outline);
        FrameLayout container = findViewById(R.id.container);
        mController = new AnchorVideoController(this, container, pkOutline);
        mController.showNormal();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one showQuality uses; the picker returns the chosen label under
        // "radio_select".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    if (data != null) {
                        String result = data.getStringExtra("radio_select");
                        // Only a changed label triggers re-encoding, so picking the current
                        // quality again costs nothing.
                        if (!mCurrentQuality.equals(result)) {
                            mCurrentQuality = result;
                            ARTCManager.getInstance().updateCurrentQuality(mCurrentQuality);
                            changeDimensions();
                        }
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        pkNotice = findViewById(R.id.pk_connect_tip);
        pkNotice.setVisibility(View.GONE);
        mLMListView = findViewById(R.id.lm_list_view);
        mConnectTips = findViewById(R.id.connect_tip);
        mConnectTips.setVisibility(View.GONE);
        initMorePanel();
        initPKAndEndBtn();
        // Starts hidden; the settings listener shows it once settings allow PK.
        setPKBtnVisibility(false);
    }

    void initPKAndEndBtn() {
        mIvPk = findViewById(R.id.btn_pk);
        mEndPkBtn = findViewById(R.id.btn_stop_pk);
        mEndPkBtn.setOnClickListener(this);
    }

    void setPKBtnVisibility(boolean refreshSettings) {
        // The click listener is attached only when settings allow PK; otherwise the button is
        // hidden and any earlier listener has no visible effect.
        if (mSettings != null && mSettings.mDisplayPk == 1) {
            mIvPk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveStats.beylaClickReport("/live_start_camera/bottom/pk", getItemJson(), "", "", getPortal());
                    // A running PK is signalled by a non-null mPKID, so a second invite cannot
                    // start over it.
                    if (mPKID != null) {
                        ToastUtils.show("You are pking", Toast.LENGTH_SHORT);
                        return;
                    }
                    // The initiating controller is created once and reused for later invites,
                    // keeping its state across PK rounds.
                    if (mInvitePKController == null) {
                        mInvitePKController = new InitiativePKController(AgoraCameraAnchorActivity.this, mPkPresenter, mPKHandler,
                                mRoom, mSettings, mController, mEndPkBtn, mRtcType);
                    }
                    mCurrentController = mInvitePKController;
                    mInvitePKController.showPKList();
                }
            });

            mIvPk.setVisibility(View.VISIBLE);
        } else {
            mIvPk.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the stats payload from the room and the settings; on a JSONException the partly
     * filled object is still returned.
     */
    private JSONObject getItemJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("room_id", mRoom.roomId);
            json.put("stream_id", mRoom.streamId);
            json.put("subscription_id", mSettings.getSubscriptionId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();

        if (viewId == R.id.btn_close || viewId == R.id.btn_close_before_live) {
            closeRoom();
        } else if (viewId == R.id.btn_switch_camera || viewId == R.id.btn_switch_camera_after) {
            switchCamera();
        } else if (viewId == R.id.beauty_btn || viewId == R.id.beauty_btn_after) {
            // The toggle is persisted so that initializeEngine restores the same beauty state on
            // the next launch.
            mBeautyInUse = !mBeautyInUse;
            PreferenceStore.putBoolean("beauty-in-use", mBeautyInUse);
            useBeauty(mBeautyInUse);
        } else if (viewId == R.id.btn_more_after) {
            showMorePanel();
        } else if (viewId == R.id.btn_connect_after) {
            mLMListView.showConnectListView();
        } else if (viewId == R.id.btn_stop_pk) {
            // Both PK roles end through the same controller call; a null id means "stop whatever
            // is running".
            if (mCurrentController != null) {
                mCurrentController.stopPKAndJoinAfterPKStarted(null);
            }
        }
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // The PK impression is reported only if the button is actually showing, which depends on
        // the settings having loaded.
        if (mIvPk.getVisibility() == View.VISIBLE) {
            LiveStats.beylaShowReport("/live_start_camera/bottom/pk", getItemJson(), "", "", getPortal());
        }
        // The last flag tells the co-host list whether PK is allowed, read from the shared
        // settings rather than from mSettings.
        mLMListView.onAttach(this, mRoom, mConnectTips, true, AnchorSettingManager.sharedInstance(getBaseContext()).getSettings().getAllowPk() == 1);
        // The channel is joined only after the server room exists, because the channel name comes
        // from mRoom.roomId.
        joinChannel();
    }

    void joinChannel() {
        // Use the configured access token, or none if it is still the placeholder.
        String accessToken = getString(R.string.agora_access_token);
        if (TextUtils.isEmpty(accessToken) || TextUtils.equals(accessToken, "#YOUR ACCESS TOKEN#")) {
            accessToken = null;
        }

        String channelName = String.valueOf(mRoom.roomId);

        // The owner id is passed twice, in the two identity positions enterRoom takes.
        ARTCManager.getInstance().enterRoom(accessToken, channelName, mRoom.ownerId, mRoom.ownerId);
    }

    @Override
    protected void exitRoom() {
        // The controller is told first so it can tear down PK state before the engine is left.
        if (mCurrentController != null) {
            mCurrentController.setCloseRoom();
        }
        // Unpublishing the CDN URL, unregistering the callback under the same class-name key used
        // by addCallBack, and exiting the engine happen before the base class finishes the room.
        ARTCManager.getInstance().removePublishStreamUrl(mRoom.streamUrl);
        ARTCManager.getInstance().removeCallBack(this.getClass().getName());
        ARTCManager.getInstance().onExit();
        super.exitRoom();
    }

    @Override
    public void onDestroy() {
        AnchorSettingManager.sharedInstance(this).removeListener(listener);
        ARTCManager.getInstance().removeCallBack(this.getClass().getName());
        super.onDestroy();
    }

    @Override
    public void onBackPressedEx() {
        boolean banBack = false;

        // Each open overlay is closed on the same press, so one back press can hide both the input
        // layout and the more panel.
        if (mInputLayout != null && mInputLayout.isShown()) {
            mInputLayout.hide();
            banBack = true;
        }

        if (mMorePanel != null && mMorePanel.getVisibility() != View.GONE) {
            mMorePanel.setVisibility(View.GONE);
            banBack = true;
        }

        // If any overlay was closed, the press is consumed and the base back handling, which may
        // end the live, does not run.
        if (banBack) {
            return;
        }

        super.onBackPressedEx();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch hides the input layout, and a touch whose raw y is above the panel's top
        // closes the more panel; the event is still dispatched normally afterwards.
        if (mInputLayout != null) {
            mInputLayout.hide();
        }
        if (mMorePanel != null && mMorePanel.getVisibility() != View.GONE) {
            if (ev.getRawY() < mMorePanel.getTop()) {
                mMorePanel.setVisibility(View.GONE);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    void initializeEngine() {
        try {
            // Registration is keyed by the class name; exitRoom and onDestroy remove it with the
            // same key.
            ARTCManager.getInstance().addCallBack(this.getClass().getName(), this);
            // "last_url" is written in onEnterRoomSuccess, so this removes the CDN URL that a
            // previous session published.
            String lastUrl = PreferenceStore.getString("last_url", "");
            Log.d("Agora-Log", "last: " + lastUrl);
            Log.d("Agora-Log", "removeResult: " + ARTCManager.getInstance().removePublishStreamUrl(lastUrl));
            ARTCManager.getInstance().setChannelProfile(1);
            ARTCManager.getInstance().setClientRole(1);

            // Reads the persisted beauty toggle, defaulting to on, and overwrites the field's
            // initial value.
            mBeautyInUse = PreferenceStore.getBoolean("beauty-in-use", true);
            ARTCManager.getInstance().setBeautyEffectOptions(mBeautyInUse, Constants.DEFAULT_BEAUTY_OPTIONS);
            // initQuality must run before configVideo so that mCurrentQuality matches the
            // dimensions the encoder is given.
            initQuality();
            configVideo();
        } catch (Exception e) {
            // Any engine setup failure is rethrown unchecked with the full stack trace, ending the
            // activity instead of continuing without a working engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    void initQuality() {
        mQualityStrList.add("640 * 360P");
        mQualityStrList.add("960 * 540P");
        mQualityStrList.add("1280* 720P");

        // The stored index is used directly as a list position, so it must be 0 to 2;
        // saveDimensionsConfig in this class only ever writes those values.
        int index = getDimensionsConfig();
        mCurrentQuality = mQualityStrList.get(index);

        ARTCManager.getInstance().updateCurrentQuality(mCurrentQuality);
    }

    void configVideo() {
        int index = getDimensionsConfig();
        Logger.debug("Agora-Log", "configVideo index " + index);
        // Dimensions come from the stored index, at 15 fps with fixed portrait orientation; the
        // bitrate argument 0 is passed unchanged to the engine.
        mConfiguration = new VideoEncoderConfiguration(
                Constants.VIDEO_DIMENSIONS[index],
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
        );
        mConfiguration.mirrorMode = Constants.VIDEO_MIRROR_MODES[0];
        ARTCManager.getInstance().setVideoEncoderConfiguration(mConfiguration);

        ARTCManager.getInstance().enableVideo();
    }

    void changeDimensions() {
        // Before configVideo has run there is no encoder configuration to change.
        if (mConfiguration == null) {
            return;
        }

        // The label is mapped back to an index; any label other than the 540P and 720P ones falls
        // back to index 0, and the index is saved so the next launch starts with it.
        if (mCurrentQuality.equals("960 * 540P")) {
            mConfiguration.dimensions = Constants.VIDEO_DIMENSIONS[1];
            saveDimensionsConfig(1);
        } else if (mCurrentQuality.equals("1280* 720P")) {
            mConfiguration.dimensions = Constants.VIDEO_DIMENSIONS[2];

            saveDimensionsConfig(2);
        } else {
            mConfiguration.dimensions = Constants.VIDEO_DIMENSIONS[0];
            saveDimensionsConfig(0);
        }

        ARTCManager.getInstance().setVideoEncoderConfiguration(mConfiguration);
        // The CDN layout is rebuilt after the resize so the transcoded output follows the new
        // dimensions.
        ARTCManager.getInstance().setNormalTranscoding(AccountManager.getUserId());
    }

    void initMorePanel() {
        mMorePanel = findViewById(R.id.anchor_more_panel);
        mMorePanel.setBulletinSrc(R.drawable.live_linker_icon_bulletin);
        mMorePanel.setQualitySrc(R.drawable.live_linker_icon_quality);
        mMorePanel.setShareVisibility(View.VISIBLE);
        mMorePanel.setOnListener(new MorePanelListener() {
            @Override
            public void onClickClose(final View view, ImageView img) {

            }

            @Override
            public void onClickQuality(View view) {
                showQuality();
                mMorePanel.setVisibility(View.GONE);
            }

            @Override
            public void onClickBulletin(View view) {
                updateBulletin();
                mMorePanel.setVisibility(View.GONE);
            }

            @Override
            public void onClickVoice(View view, ImageView img) {
                muteSelf(img);
            }

            @Override
            public void onShareClick(View v, ImageView img) {
                // The toast appears only when the base class reports that the share link was
                // generated.
                if (generateLinkSuccess()) {
                    ToastUtils.show("Copied share link", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void onClickPrivacy(View view, ImageView img) {

            }
        });
    }

    void closeRoom() {

        // Before the room has been entered, closing finishes right away; once live, the host must
        // confirm in a dialog first.
        if (!mIsEnterRoom) {
            finishRoom();
        } else {
            showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
        }
    }

    void switchCamera() {
        ARTCManager.getInstance().switchCamera();
    }

    void useBeauty(boolean beauty) {
        ARTCManager.getInstance().setBeautyEffectOptions(beauty, Constants.DEFAULT_BEAUTY_OPTIONS);
        // Both beauty buttons are looked up once and cached; the two icons are always updated
        // together so the pre-live and live buttons agree.
        if (mBeautyBefore == null) {
            mBeautyBefore = findViewById(R.id.beauty_btn);
            mBeautyAfter = findViewById(R.id.beauty_btn_after);
        }
        mBeautyBefore.setImageResource(beauty ? R.drawable.trtcliveroom_icon_beauty_drawable :
                R.drawable.live_linker_icon_beauty_off);
        mBeautyAfter.setImageResource(beauty ? R.drawable.trtcliveroom_icon_beauty_drawable_after :
                R.drawable.live_linker_icon_beauty_after_off);
    }

    void muteSelf(ImageView img) {
        // Flips the local mute state and shows the matching voice icon on the button that was
        // tapped.
        mAudioIsOff = !mAudioIsOff;
        ARTCManager.getInstance().muteSelf(mAudioIsOff);
        img.setImageResource(mAudioIsOff ? R.mipmap.trtcliveroom_voice_off : R.mipmap.trtcliveroom_voice_on);
    }

    void showMorePanel() {
        if (mMorePanel.isShown()) {
            mMorePanel.setVisibility(View.GONE);
        } else {
            mMorePanel.setVisibility(View.VISIBLE);
        }
    }

    void updateBulletin() {
        Intent intent = new Intent(this, BulletinActivity.class);
        startActivity(intent);
    }

    void showQuality() {
        Intent intent = new Intent(this, RadioActivity.class);
        intent.putStringArrayListExtra("radio_data", mQualityStrList);
        // The picker opens with the current label preselected; its answer returns through
        // onActivityResult under request code 100.
        int index = mQualityStrList.indexOf(mCurrentQuality);
        intent.putExtra("radio_index", index);
        intent.putExtra("radio_title", R.string.live_quality_title);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onNeedCloseReceived(String roomId, String streamId, String reason) {
        Log.d("test-notice", "in agora onNeedCloseReceived");
        // The room is exited before the dialog is shown, so the broadcast has already stopped when
        // the host reads the auditor's reason.
        exitRoom();
        showPublishFinishDetailsDialog(getString(R.string.broadcast_closed_by_auditor, reason));
    }

    @Override
    public void sendSEI() {
        // The CDN stream is the cloud's transcoding: ARTCManager's layouts put the PK status in its SEI.
    }

    @Override
    public void onEnterRoomSuccess(String channel, String name, int optionalInfo, int uid) {
        // Publishing happens only once per activity, so a later re-entry does not publish the same
        // URL a second time.
        if (!mAlreadyPublished) {
            if (mRoom != null) {
                mAlreadyPublished = true;
                ARTCManager.getInstance().setNormalTranscoding(name);
                // A negative result skips openRoomSuccessRequest, but the URL is still saved so
                // the next launch removes it.
                int result = ARTCManager.getInstance().addPublishStreamUrl(mRoom.streamUrl, true);
                if (result >= 0) {
                    openRoomSuccessRequest();
                }
                PreferenceStore.putString("last_url", mRoom.streamUrl);
            }
        }
        // Resets the user-count baseline so onChannelUserCount compares against this host alone.
        lastCount = 1;
    }

    @Override
    public void showPkInvitation(AnchorAskForJoinNotice notice, int roomLevel) {
        // Invitations that arrive during a running PK are dropped without reply.
        if (mPKID != null) {
            return;
        }

        Logger.debug("Agora-Log", "***********************----一次被邀请pk开始---******************");
        if (notice == null) return;

        if (notice.getUser() != null) {
            Logger.debug("Agora-Log", "anchorAskForJoinNotice： 收到了PK邀请， 邀请者 = " + notice.getUser().getUid() + ", 邀请状态 status = " + notice.getStatus());
        }

        // The passive controller is created once and reused; becoming mCurrentController makes it
        // the target of the following PK notices.
        if (mPassivePKController == null) {
            mPassivePKController = new PassivePKController(this, mPkPresenter,
                    mPKHandler, mRoom, mSettings, mController, mEndPkBtn);
        }
        mCurrentController = mPassivePKController;
        mCurrentController.updateUserInfo(notice.getUser(), notice.getRoomId());
        // Only an ask-for-join status opens the accept dialog; any other status resets the passive
        // controller.
        if (notice.getStatus() == AnchorAskForJoinStatus.STATUS_ASK_FOR_JOIN) {
            mPassivePKController.showInviteDialog(notice, roomLevel);
        } else {
            // PK request status from server is not STATUS_ASK_FOR_JOIN, clean every thing;
            mCurrentController.cleanForPKNotStarted();
        }
    }

    @Override
    public void handlePkInvitation(AnchorHandleJoinNotice notice) {
        if (mPKID != null) {
            return;
        }
        // A reply can only be handled if an invitation was sent, which is what set
        // mCurrentController.
        if (notice == null || mCurrentController == null) return;

        if (notice.getUser() != null) {
            Logger.debug("Agora-Log", "anchorHandleJoinNotice: 被邀请者" + notice.getUser().getUid() + "接受了邀请或者拒绝了邀请 status = " + notice.getStatus() + ", roomId = " + notice.getRoomId());
        }
        final User user = notice.getUser();
        final String streamId = notice.getRoomId();
        mCurrentController.updateUserInfo(user, streamId);
        if (notice.getStatus() == AnchorHandleJoinStatus.STATUS_ALLOW_JOIN) {
            // Recording the opponent as PK lets onUserEnterRoom hand its uid to the controller
            // once it appears in the channel.
            mCallUserMap.put(user.getUid(), PK_CALL_TYPE);
            mCurrentController.joinRoom();
        } else {
            ToastUtils.show("The host refuse your request", Toast.LENGTH_SHORT);
            mCurrentController.cleanForPKNotStarted();
        }
    }

    @Override
    public void openPKNotice(AnchorOpenPKNotice notice) {
        if (notice == null || mCurrentController == null) return;

        // Setting mPKID here is what marks a PK as running for the guards elsewhere in this class.
        mPKID = notice.getPkId();
        Logger.debug("Agora-Log", "anchorOpenPKNotice： 请求PK id = " + mPKID);
        // The initial PK data is requested only when isInValidPK accepts the new id.
        if (mCurrentController.isInValidPK(mPKID)) {
            mCurrentController.requestInitPKDataAfterPKCreated(mPKID);
        }
    }

    @Override
    public void updateLivePkData(LivePkDataNotice notice) {
        LiveAnchorPkData data = notice.getLiveAnchorPkData();
        Logger.debug("Agora-Log", "updateLivePkData：接受pk数据 status = " + LiveInfoHelper.toPkStatus(data.getStatus()));
        if (data == null) {
            return;
        }
        if (mCurrentController != null) {
            mCurrentController.updatePKData(data);
        }
    }

    /**
     * Last remote user count seen, including this host; it starts at 1 so an unchanged single-user
     * channel is ignored.
     */
    private int lastCount = 1;

    @Override
    public void onUserEnterRoom(int uid, String strUid, int elapsed) {
        Logger.debug("Agora-Log", "onUserEnterRoom  " + uid + "  strUid  " + strUid);
        // Co-hosts get a video tile and a new mix; the map entry stays until they leave.
        if (LM_CALL_TYPE.equals(mCallUserMap.get(strUid))) {
            mLMListView.showLMView(strUid, uid, ARTCManager.getInstance().getRemoteVideo(getBaseContext(), uid));
            mixLMStream();
        } else if (PK_CALL_TYPE.equals(mCallUserMap.get(strUid))) {
            Logger.debug("Agora-Log", "onUserEnterRoom  " + uid + " pk strUid  " + strUid);
            if (mCurrentController != null) {
                mCurrentController.onPKerEnterRoom(uid);
            }
            // The PK entry is dropped once the opponent has joined, so a later rejoin by the same
            // uid is not routed to the controller again.
            mCallUserMap.remove(strUid);
        }
    }

    @Override
    public void onSelfLeaveRoom() {
        Logger.debug("Agora-Log", "onSelfLeaveRoom--------");
        // Leaving the channel ends any PK, so the running-PK marker is cleared before the
        // controller stops.
        mPKID = null;
        Logger.debug("Agora-Log", "onSelfLeaveRoom");
        if (mCurrentController != null) {
            mCurrentController.stopPKAndJoinAfterPKStarted(null);
        }
    }

    @Override
    public void onChannelUserCount(int userCount) {
        Logger.debug("Agora-Log", "onChannelUserCount " + lastCount + "  count " + userCount);

        // 远端用户人数没有变化
        if (userCount == lastCount) {
            return;
        }

        // 远端用户人数变化
        if (userCount == 1) {
            // 结束 pk
            Logger.debug("Agora-Log", "onChannelUserCount " + userCount);
            if (mCurrentController != null) {
                mCurrentController.stopPKAndJoinAfterPKStarted(null);
            }
        }

        lastCount = userCount;
    }

    @Override
    public void anchorClosePKNotice(AnchorClosePKNotice notice) {
        String pkId = notice.getPkId();
        Logger.debug("Agora-Log", "anchorClosePKNotice：pk id = " + pkId);
        mPKID = null;
        // The PK is stopped only if the controller accepts the closing id, while mPKID is cleared
        // in any case.
        if (mCurrentController != null && mCurrentController.isInValidPK(pkId)) {
            mCurrentController.stopPKAndJoinAfterPKStarted(pkId);
        }
    }

    @Override
    public void anchorCloseJoinNotice(AnchorCloseJoinNotice notice) {
        mPKID = null;
        Logger.debug("Agora-Log", "anchorCloseJoinNotice: " + notice.toString());
        if (mCurrentController != null) {
            mCurrentController.stopPKAndJoinAfterPKStarted(null);
        }
    }

    @Override
    public void onUserLeaveRoom(int uid, final String strUid, int reason) {
        Log.d("Agora-Log", "onUserLeaveRoom: strUid " + strUid);
        // The marker is cleared at once on the callback thread, while the list and map work is
        // posted to the main handler, which also keeps the view updates on the main thread.
        mPKID = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // 1. 如果是连麦对象断开了，则 list 里会找到 uid，所以需要移除 list
                if (LM_CALL_TYPE.equals(mCallUserMap.get(strUid))) {
                    mLMListView.userLeaveRoom(strUid);
                    mCallUserMap.remove(strUid);
                    mixLMStream();
                } else {
                    // 2. 如果是pk主播之一断开了，则 list 里找不到，所以不需要移除list，
                    //    但是不論是不是pk主播断开了，PK都应该停止，所以不需要判断是不是pk主播
                    if (mCurrentController != null) {
                        Log.d("Agora-Log", "onUserLeaveRoom: strUid " + strUid + " stopPKAndJoinWhenPKStarted");
                        mCurrentController.stopPKAndJoinAfterPKStarted(null);
                    }
                }
            }
        });
    }

    @Override
    public void onChannelMediaRelayError(int error) {

    }

    @Override
    public void onChannelMediaRelaySuccess(int error) {

    }

    @Override
    public void onReceiveAudienceStatusChange(LinkerNotice notice, MsgStyle msgStyle) {
        Logger.debug("Agora-Log", "onReceiveAudienceStatusChange " + notice.getStatus() + " UID " + notice.getUser().getUid());
        // Link notices are ignored while linking is disabled on the list, or when the notice
        // carries no user.
        if (!mLMListView.getLinkEnable()) {
            return;
        }
        if (!notice.hasUser()) {
            return;
        }
        if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_JOIN) {
            // Marking the uid as LM before it enters the channel lets onUserEnterRoom show its
            // tile and remix.
            mCallUserMap.put(notice.getUser().getUid(), LM_CALL_TYPE);
            mLMListView.addConnect(notice.getUser());
        } else if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_EXIT) {
            // Exit only updates the list; the map entry is removed when the engine reports the
            // user leaving.
            mLMListView.removeConnect(notice.getUser());
        }
    }

    /**
     * Rebuilds the whole transcoding layout: the host fills the canvas and each co-host becomes a
     * square tile stacked upward along the right edge.
     */
    private void mixLMStream() {
        LiveTranscoding transcoding = new LiveTranscoding();
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        user.uid = ARTCManager.getInstance().getUid(mRoom.ownerId);
        user.audioChannel = 0;
        user.zOrder = 0;

        int offset = 32;
        int linkerWidth = 0;
        int linkerHeight = 0;
        // Canvas size follows the current quality in portrait, with a larger tile for larger
        // canvases; unknown labels use the 360x640 canvas with 100px tiles.
        if (mCurrentQuality.equals("960 * 540P")) {
            transcoding.width = 540;
            transcoding.height = 960;
            linkerWidth = 150;
            linkerHeight = 150;
        } else if (mCurrentQuality.equals("1280* 720P")) {
            transcoding.width = 720;
            transcoding.height = 1280;
            linkerWidth = 200;
            linkerHeight = 200;
        } else {
            transcoding.width = 360;
            transcoding.height = 640;
            linkerWidth = 100;
            linkerHeight = 100;
        }
        // The host covers the full canvas at zOrder 0, below every tile.
        user.width = transcoding.width;
        user.height = transcoding.height;
        transcoding.addUser(user);

        int space = 20;
        for (int i = 0; i < mLMListView.getAnchorUserList().size(); i++) {
            User data = mLMListView.getAnchorUserList().get(i);
            LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
            transcodingUser.uid = ARTCManager.getInstance().getUid(data.getUid());
            transcodingUser.width = linkerWidth;
            transcodingUser.height = linkerHeight;
            // Tiles sit 32px from the right edge; with 540P, x = 540 - 150 - 32 = 358, and y is
            // 960 - 170 - 40 = 750 for the first tile and 580 for the second.
            transcodingUser.x = transcoding.width - transcodingUser.width - offset;
            transcodingUser.audioChannel = 0;
            // Every tile gets the extra 40px lift from the bottom edge, and each later tile steps
            // up by (linkerHeight + space) per index.
            if (i == 0) {
                // 给出第一个视频的 y
                transcodingUser.y = transcoding.height - (i + 1) * (linkerHeight + space) - 40;
            } else {
                // 给出第一个视频后不同视频 y 的偏移
                transcodingUser.y = transcoding.height - (i + 1) * (linkerHeight + space) - 40;
            }
            Logger.debug("Agora-Log", "mixLMStream y " + transcodingUser.y + " x  " + transcodingUser.x + " h " + transcoding.height);
            // Tile z-orders start at 2 and grow with the index, so later tiles draw above earlier
            // ones and all stay above the host.
            transcodingUser.zOrder = i + 2;
            transcoding.addUser(transcodingUser);
        }

        // The new layout replaces the previous one, so removed co-hosts vanish from the CDN
        // output.
        ARTCManager.getInstance().setLiveTranscoding(transcoding);
    }

    public static void saveDimensionsConfig(int index) {
        // Stored index into the quality list and Constants.VIDEO_DIMENSIONS; initQuality and
        // configVideo read it back on the next launch.
        DefaultPrefs.putInt("video_config_dime", index);
    }

    public static int getDimensionsConfig() {
        // Without a stored value the index is 1, the "960 * 540P" entry.
        return DefaultPrefs.getInt("video_config_dime", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_linker_activity_agora_camera_anchor;
    }

    @Override
    protected String getPortal() {
        return "agora-camera";
    }

    @Override
    public String getRoomType() {
        return "/live_start_camera/";
    }
}
