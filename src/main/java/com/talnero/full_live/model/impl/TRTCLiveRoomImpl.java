/*
 * Keeps one live-room object per process that drives a TRTC audio and video engine and a room
 * service for room state and IM, and joins them to one delegate. Room calls go to the room service
 * first; only on its success does the user enter the TRTC room as an anchor, and the engine's
 * onEnterRoom then answers the caller and sets the flag that startPublish and startPlay require.
 * login must come before createRoom or enterRoom, because entering the TRTC room reuses the
 * credentials login stored. Engine listener events, room service events and every callback answer
 * are posted to the delegate handler.
 */
package com.talnero.full_live.model.impl;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.User;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.model.TRTCLiveRoomDelegate;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.model.impl.room.IRoomServiceDelegate;
import com.talnero.full_live.model.impl.room.impl.TXRoomService;

import im.IMError;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room over the TRTC engine (audio and video) and TXRoomService (room state and IM). The
 * owner creates the room, a linking viewer enters it, and both publish into the TRTC room; engine
 * events and room notices go to the delegate on the delegate handler.
 */
public class TRTCLiveRoomImpl extends TRTCLiveRoom implements IRoomServiceDelegate {
    private static final String TAG = "TRTCLiveRoomImpl";

    /**
     * Built by the first sharedInstance call and dropped by destroySharedInstance; both are
     * synchronized on the class.
     */
    private static TRTCLiveRoomImpl sInstance;

    private final TRTCCloud mTRTCCloud;
    private final TXRoomService mRoomService;
    private TRTCLiveRoomDelegate mDelegate;
    /**
     * Defaults to the main looper; setDelegateHandler replaces it only with a non-null handler.
     */
    private Handler mDelegateHandler = new Handler(Looper.getMainLooper());
    /**
     * mSdkAppId, mUserId and mUserSig are stored by login and read by enterTRTCRoom; before login
     * they are 0 and null.
     */
    private int mSdkAppId;
    private String mUserId;
    private String mUserSig;
    /**
     * Set true only by onEnterRoom with a positive result and cleared by exitTRTCRoom;
     * startPublish and startPlay fail with -1 while it is false.
     */
    private boolean mIsInTRTCRoom;
    /**
     * Set by startPublish and cleared by stopPublish, so stopPublish only calls the engine after a
     * publish started here.
     */
    private boolean mIsPublishing;
    /**
     * Flipped by muteScreenCapture and reset to false by startScreenCapture; isPushing reports
     * false while it is true.
     */
    private boolean mScreenCaptureMuted;
    /**
     * mAudioMute and mVideoMute start false and record the last mute state this class sent to the
     * engine; each toggle call flips them.
     */
    private boolean mAudioMute;
    private boolean mVideoMute;
    /**
     * Mirrors the last enableCustomVideoCapture call; startPushImage drops frames while it is
     * false.
     */
    private boolean mCustomVideoCapture;
    /**
     * Whether viewers may apply to link; sent once IM is connected.
     */
    private boolean mSupportAudience = true;
    /**
     * Answered once by onEnterRoom and then cleared.
     */
    private TRTCLiveRoomCallback.ActionCallback mEnterRoomCallback;
    /**
     * Users sending audio and video in the TRTC room, in the order they entered.
     */
    private final List<String> mAnchorIdList = new ArrayList<>();

    /**
     * Builds the instance with the application context rather than the caller's, and returns the
     * same instance on every later call until destroySharedInstance.
     */
    public static synchronized TRTCLiveRoomImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCLiveRoomImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Detaches the engine listener and the room service delegate so the old instance gets no more
     * events; it does not stop publishing or leave any room, so do that first.
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.mTRTCCloud.setListener(null);
            sInstance.mRoomService.setDelegate(null);
            sInstance = null;
        }
    }

    /**
     * Registers the engine listener and this object as the room service delegate; the room service
     * is set up with the application context passed in by sharedInstance.
     */
    private TRTCLiveRoomImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(mTRTCListener);
        mRoomService = TXRoomService.getInstance();
        mRoomService.init(context);
        mRoomService.setDelegate(this);
    }

    @Override
    public void setDelegate(TRTCLiveRoomDelegate delegate) {
        // A null delegate is allowed; events posted while it is null are dropped when they run.
        mDelegate = delegate;
    }

    @Override
    public void setDelegateHandler(Handler handler) {
        if (handler != null) {
            mDelegateHandler = handler;
        }
    }

    /**
     * The delegate is read when the posted task runs, not when it is queued, so an event queued
     * before setDelegate(null) is dropped, and one queued before a delegate swap goes to the new
     * delegate.
     */
    private void runOnDelegateThread(final DelegateEvent event) {
        mDelegateHandler.post(new Runnable() {
            @Override
            public void run() {
                TRTCLiveRoomDelegate delegate = mDelegate;
                if (delegate != null) {
                    event.send(delegate);
                }
            }
        });
    }

    /**
     * One deferred call on the delegate, built as a lambda by each event handler.
     */
    private interface DelegateEvent {
        void send(TRTCLiveRoomDelegate delegate);
    }

    /**
     * Answers on the delegate handler: the room service answers on the room channel's thread, and
     * the screens touch their views in the callbacks.
     */
    private void answer(final TRTCLiveRoomCallback.ActionCallback callback, final int code, final String msg) {
        if (callback != null) {
            mDelegateHandler.post(() -> callback.onCallback(code, msg));
        }
    }

    @Override
    public void login(int sdkAppID, String userID, String userSig, final TRTCLiveRoomCallback.ActionCallback callback) {
        // Credentials are stored before the room service answers, so they stay set even when login
        // fails.
        mSdkAppId = sdkAppID;
        mUserId = userID;
        mUserSig = userSig;
        mRoomService.login(sdkAppID, userID, userSig, (code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void logout(final TRTCLiveRoomCallback.ActionCallback callback) {
        // Does not clear the stored credentials or leave the TRTC room.
        mRoomService.logout((code, msg) -> answer(callback, code, msg));
    }

    /**
     * Creates the room in the room service and enters the TRTC room as its anchor. roleType is the
     * TRTC scene: 1 live, 3 voice chat room. Whether viewers may link is sent once IM is connected.
     */
    @Override
    public void createRoom(final int roomID, String roomName, String coverUrl, String streamId, final boolean supportAudience,
                           final int roleType, final TRTCLiveRoomCallback.ActionCallback callback) {
        // The room service takes streamId before coverUrl. On failure the caller is answered here
        // and the TRTC room is never entered; on success the answer comes later from onEnterRoom.
        mRoomService.createRoom(roomID, roomName, streamId, coverUrl, (code, msg) -> {
            if (code == 0) {
                // Stored here and sent by connectIM, which requires IM to be connected first.
                mSupportAudience = supportAudience;
                enterTRTCRoom(roomID, roleType, callback);
            } else {
                answer(callback, code, msg);
            }
        });
    }

    @Override
    public void destroyRoom(final TRTCLiveRoomCallback.ActionCallback callback) {
        // Order: stop publishing without an answer, leave the TRTC room, then destroy the room;
        // the caller gets only the room service's result.
        stopPublish(null);
        exitTRTCRoom();
        mRoomService.destroyRoom((code, msg) -> answer(callback, code, msg));
    }

    /**
     * A linking viewer enters the owner's room and its TRTC room to publish there.
     */
    @Override
    public void enterRoom(final int roomID, String ownerUserID, int role, final TRTCLiveRoomCallback.ActionCallback callback) {
        // Uses the live scene; enterVoiceRoom uses the voice chat room scene, and both share the
        // private enterRoom path.
        enterRoom(roomID, TRTCCloudDef.TRTC_APP_SCENE_LIVE, callback);
    }

    @Override
    public void enterVoiceRoom(final int roomID, String ownerUserID, int role, final TRTCLiveRoomCallback.ActionCallback callback) {
        enterRoom(roomID, TRTCCloudDef.TRTC_APP_SCENE_VOICE_CHATROOM, callback);
    }

    private void enterRoom(final int roomID, final int scene, final TRTCLiveRoomCallback.ActionCallback callback) {
        // As in createRoom, a failure is answered here, while success defers the answer to
        // onEnterRoom.
        mRoomService.enterRoom(roomID, (code, msg) -> {
            if (code == 0) {
                enterTRTCRoom(roomID, scene, callback);
            } else {
                answer(callback, code, msg);
            }
        });
    }

    private void enterTRTCRoom(int roomId, int scene, TRTCLiveRoomCallback.ActionCallback callback) {
        // Only the latest stored callback is answered: a second entry before onEnterRoom replaces
        // the first, which then gets no answer.
        mEnterRoomCallback = callback;
        // Reuses login's credentials, and the role is always anchor, so both the owner and a
        // linking viewer send audio and video in the TRTC room.
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams(mSdkAppId, mUserId, mUserSig, roomId, "", "");
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        mTRTCCloud.enterRoom(params, scene);
    }

    private void exitTRTCRoom() {
        // The engine is told to leave only when entered, but the flag and anchor list are cleared
        // every time, so a second call makes no engine call.
        if (mIsInTRTCRoom) {
            mTRTCCloud.exitRoom();
        }
        mIsInTRTCRoom = false;
        mAnchorIdList.clear();
    }

    @Override
    public void exitRoom(final TRTCLiveRoomCallback.ActionCallback callback) {
        // Same order as destroyRoom, ending with the room service's exitRoom result.
        stopPublish(null);
        exitTRTCRoom();
        mRoomService.exitRoom((code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void changeJoinStatus(boolean isPrivateMode) {
        mRoomService.changeJoinStatus(isPrivateMode);
    }

    @Override
    public boolean isAudioMute() {
        return mAudioMute;
    }

    /**
     * Publishing counts while the screen capture is not muted.
     */
    @Override
    public boolean isPushing() {
        // Example: after startPublish and one muteScreenCapture call this returns false; a second
        // muteScreenCapture makes it true again.
        return mIsPublishing && !mScreenCaptureMuted;
    }

    @Override
    public void muteLocalAudio() {
        // Each call flips the state: the first call mutes, the next unmutes.
        mAudioMute = !mAudioMute;
        mTRTCCloud.muteLocalAudio(mAudioMute);
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        mTRTCCloud.muteAllRemoteAudio(mute);
    }

    @Override
    public void muteRemoteAudio(String userID, boolean mute) {
        mTRTCCloud.muteRemoteAudio(userID, mute);
    }

    @Override
    public boolean muteLocalVideo() {
        // Returns the new state, true meaning the local video is now muted.
        mVideoMute = !mVideoMute;
        mTRTCCloud.muteLocalVideo(mVideoMute);
        return mVideoMute;
    }

    @Override
    public boolean muteScreenCapture() {
        // Returns true when this call paused the capture and false when it resumed it.
        mScreenCaptureMuted = !mScreenCaptureMuted;
        if (mScreenCaptureMuted) {
            mTRTCCloud.pauseScreenCapture();
        } else {
            mTRTCCloud.resumeScreenCapture();
        }
        return mScreenCaptureMuted;
    }

    @Override
    public void showVideoDebugLog(boolean show) {
        mTRTCCloud.showDebugView(show ? 2 : 0);
    }

    @Override
    public void setMirror(boolean isMirror) {
        mTRTCCloud.setLocalViewMirror(isMirror ? TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_ENABLE : TRTCCloudDef.TRTC_VIDEO_MIRROR_TYPE_DISABLE);
    }

    @Override
    public void startCameraPreview(boolean frontCamera, TXCloudVideoView txCloudVIew, TRTCLiveRoomCallback.ActionCallback callback) {
        // Without a view the engine is not touched and the caller gets -1.
        if (txCloudVIew == null) {
            answer(callback, -1, "start camera preview fail, no view.");
            return;
        }
        mTRTCCloud.startLocalPreview(frontCamera, txCloudVIew);
        // Answered with success at once; the engine gives no result to check here.
        answer(callback, 0, "success");
    }

    @Override
    public void stopCameraPreview() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void switchCamera() {
        mTRTCCloud.switchCamera();
    }

    /**
     * Publishes the local audio, and the video unless videoSrc is 3 (audio only), to the CDN under
     * streamUrl. Only in the TRTC room.
     */
    @Override
    public void startPublish(String streamUrl, int videoSrc, TRTCLiveRoomCallback.ActionCallback callback) {
        // Requires a successful onEnterRoom first.
        if (!mIsInTRTCRoom) {
            answer(callback, -1, "start publish fail, not enter room yet.");
            return;
        }
        // For any source other than 3 the encoder is set to 960x540 portrait before publishing;
        // for 3 the previous encoder settings stay.
        if (videoSrc != 3) {
            changeVideoEncParam(TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540);
        }
        mTRTCCloud.startLocalAudio();
        // streamUrl is handed to the engine as the big stream's CDN stream ID and also to the room
        // service.
        mTRTCCloud.startPublishing(streamUrl, TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG);
        // The null callback means no answer from the room service is awaited before the caller is
        // answered.
        mRoomService.updateStreamId(streamUrl, null);
        mIsPublishing = true;
        // Success is reported right away; the engine gives no confirmation here.
        answer(callback, 0, "start publish success.");
    }

    @Override
    public void enableCustomVideoCapture(boolean enable) {
        mCustomVideoCapture = enable;
        mTRTCCloud.enableCustomVideoCapture(enable);
    }

    @Override
    public void startPushImage(TRTCCloudDef.TRTCVideoFrame videoFrame) {
        if (mCustomVideoCapture) {
            mTRTCCloud.sendCustomVideoData(videoFrame);
        }
    }

    @Override
    public void stopPublish(TRTCLiveRoomCallback.ActionCallback callback) {
        // The answer is success whether or not anything was published, so callers cannot tell the
        // two cases apart.
        if (mIsPublishing) {
            mTRTCCloud.stopPublishing();
            mTRTCCloud.stopLocalAudio();
            mIsPublishing = false;
        }
        answer(callback, 0, "stop publish success.");
    }

    @Override
    public void startScreenCapture(TRTCLiveRoomCallback.ActionCallback callback) {
        // Screen capture uses its own 1280x720 portrait encoder setting and default share
        // parameters; clearing mScreenCaptureMuted makes isPushing follow mIsPublishing again.
        TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
        encParam.videoResolution = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
        encParam.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.startScreenCapture(encParam, new TRTCCloudDef.TRTCScreenShareParams());
        mScreenCaptureMuted = false;
        answer(callback, 0, "start screen capture success.");
    }

    @Override
    public void stopScreenCapture(TRTCLiveRoomCallback.ActionCallback callback) {
        // mScreenCaptureMuted is left as it was, so isPushing keeps its last screen-capture state.
        mTRTCCloud.stopScreenCapture();
        answer(callback, 0, "stop screen capture success.");
    }

    @Override
    public TXBeautyManager getBeautyManager() {
        return mTRTCCloud.getBeautyManager();
    }

    @Override
    public TXAudioEffectManager getAudioEffectManager() {
        return mTRTCCloud.getAudioEffectManager();
    }

    @Override
    public void getRoomInfos(List<Integer> roomIDList, final TRTCLiveRoomCallback.RoomInfoCallback callback) {
        // The room service's result is reposted on the delegate handler; with a null callback it
        // is dropped.
        mRoomService.getRoomInfos(roomIDList, (code, msg, list) -> {
            if (callback != null) {
                mDelegateHandler.post(() -> callback.onCallback(code, msg, list));
            }
        });
    }

    @Override
    public void getAudienceList(final TRTCLiveRoomCallback.UserListCallback callback) {
        mRoomService.getAudienceList((code, msg, list) -> {
            if (callback != null) {
                mDelegateHandler.post(() -> callback.onCallback(code, msg, list));
            }
        });
    }

    @Override
    public void startPlay(String roomID, TXCloudVideoView txCloudVideoView, TRTCLiveRoomCallback.ActionCallback callback) {
        // Requires the TRTC room; roomID goes to the engine as the remote user whose video is
        // rendered into the view.
        if (!mIsInTRTCRoom) {
            answer(callback, -1, "start play fail, not enter room yet.");
            return;
        }
        mTRTCCloud.startRemoteView(roomID, txCloudVideoView);
        answer(callback, 0, "success");
    }

    @Override
    public void stopPlay(String roomID, TRTCLiveRoomCallback.ActionCallback callback) {
        // No room check: stopping is passed to the engine and answered with success even outside
        // the TRTC room.
        mTRTCCloud.stopRemoteView(roomID);
        answer(callback, 0, "success");
    }

    @Override
    public void setAudioQuality(int quality) {
        mTRTCCloud.setAudioQuality(quality);
    }

    @Override
    public void sendSEIMsg(byte[] infoMessage, int repeatCount) {
        mTRTCCloud.sendSEIMsg(infoMessage, repeatCount);
    }

    /**
     * The anchors in the TRTC room other than the owner.
     */
    @Override
    public void getLinkerList(final TRTCLiveRoomCallback.UserListCallback callback) {
        // Works on a copy so mAnchorIdList is unchanged; remove drops only the first entry equal
        // to the owner ID. Example: [owner, a, b] becomes [a, b]; with no owner entry all are
        // kept.
        List<String> linkers = new ArrayList<>(mAnchorIdList);
        linkers.remove(mRoomService.getOwnerUserId());
        getUserInfo(linkers, callback);
    }

    @Override
    public void getAnchorList(final TRTCLiveRoomCallback.UserListCallback callback) {
        // Passes a snapshot, so later enter or leave events do not change the list being looked
        // up.
        getUserInfo(new ArrayList<>(mAnchorIdList), callback);
    }

    /**
     * Profiles come from the room service and are reposted on the delegate handler; a null
     * callback drops them.
     */
    private void getUserInfo(List<String> userIds, final TRTCLiveRoomCallback.UserListCallback callback) {
        mRoomService.getUserInfo(userIds, (code, msg, list) -> {
            if (callback != null) {
                mDelegateHandler.post(() -> callback.onCallback(code, msg, list));
            }
        });
    }

    @Override
    public void connectIM(final TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.connectIM((code, msg) -> {
            // Only the owner sends whether viewers may link, using the value createRoom stored, or
            // true by default; the caller gets the connect result either way.
            if (code == 0 && mRoomService.isOwner()) {
                mRoomService.changeJoinStatus(mSupportAudience);
            }
            answer(callback, code, msg);
        });
    }

    @Override
    public void requestJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.requestJoinAnchor(userId, (code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void kickoutJoinAnchor(User user, TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.kickoutJoinAnchor(user, (code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void responseJoinAnchor(User user, boolean agree, TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.responseJoinAnchor(user, agree, (code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void requestRoomPK(int roomId, String userId, TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.requestRoomPK(roomId, userId, (code, msg) -> answer(callback, code, msg));
    }

    @Override
    public void responseRoomPK(String userId, boolean agree, String message) {
        mRoomService.responseRoomPK(userId, agree, message);
    }

    @Override
    public void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback) {
        mRoomService.quitRoomPK((code, msg) -> answer(callback, code, msg));
    }

    /**
     * videoResolution is a TRTC resolution: 108 (640x360), 110 (960x540) or 112 (1280x720).
     */
    @Override
    public void changeVideoEncParam(int videoResolution) {
        // Also called by startPublish with 960x540; the mode is always portrait.
        TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
        param.videoResolution = videoResolution;
        param.videoResolutionMode = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_MODE_PORTRAIT;
        mTRTCCloud.setVideoEncoderParam(param);
    }

    private final TRTCCloudListener mTRTCListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long result) {
            Logger.info(TAG, "onEnterRoom " + result);
            // Read and cleared first so the entry callback is answered at most once, even if the
            // engine reports entry again.
            TRTCLiveRoomCallback.ActionCallback callback = mEnterRoomCallback;
            mEnterRoomCallback = null;
            // A result above zero counts as success; otherwise the value cast to int is the code.
            // Example: result -1 answers (-1, "enter room fail.").
            if (result > 0) {
                mIsInTRTCRoom = true;
                answer(callback, 0, "enter room success.");
            } else {
                answer(callback, (int) result, "enter room fail.");
            }
        }

        @Override
        public void onRemoteUserEnterRoom(final String userId) {
            // The list allows duplicates; a user reported entering twice is listed twice and needs
            // two leave events to disappear.
            mAnchorIdList.add(userId);
            // The room service is told before the delegate, which gets the event later on its
            // handler.
            mRoomService.handleAnchorEnter(userId);
            runOnDelegateThread(delegate -> delegate.onAnchorEnter(userId));
        }

        @Override
        public void onRemoteUserLeaveRoom(final String userId, int reason) {
            // Removes the first matching entry only; an unknown ID leaves the list unchanged.
            mAnchorIdList.remove(userId);
            mRoomService.handleAnchorExit(userId);
            runOnDelegateThread(delegate -> delegate.onAnchorExit(userId));
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
            // Each volume entry becomes its own delegate post.
            for (final TRTCCloudDef.TRTCVolumeInfo info : userVolumes) {
                // The local user is reported with an empty id.
                final String userId = info.userId == null || info.userId.isEmpty() ? mUserId : info.userId;
                runOnDelegateThread(delegate -> delegate.onTRTCUserVoiceVolume(userId, info.volume));
            }
        }

        @Override
        public void onError(final int errCode, final String errMsg, Bundle extraInfo) {
            // The engine's extra info bundle is not handed on.
            runOnDelegateThread(delegate -> delegate.onError(errCode, errMsg));
        }

        @Override
        public void onWarning(final int warningCode, final String warningMsg, Bundle extraInfo) {
            runOnDelegateThread(delegate -> delegate.onWarning(warningCode, warningMsg));
        }
    };

    // Room service events, handed on to the delegate.

    @Override
    public void onError(final ApiKey apiKey, final IMError error) {
        runOnDelegateThread(delegate -> delegate.onError(apiKey, error));
    }

    @Override
    public void onError(final NoticeType noticeType, final IMError error) {
        runOnDelegateThread(delegate -> delegate.onError(noticeType, error));
    }

    /**
     * The delegate's onAnchorEnter comes from the engine's onRemoteUserEnterRoom, so these room
     * service anchor events are not handed on.
     */
    @Override
    public void onRoomAnchorEnter(String userId) {
    }

    @Override
    public void onRoomAnchorExit(String useId) {
    }

    @Override
    public void onRoomDestroy(final int roomID) {
        runOnDelegateThread(delegate -> delegate.onRoomDestroy(roomID));
    }

    @Override
    public void onRoomInfoChange(final TXRoomInfo roomInfo) {
        runOnDelegateThread(delegate -> delegate.onRoomInfoChange(roomInfo));
    }

    @Override
    public void onRoomKickoutJoinAnchor() {
        runOnDelegateThread(TRTCLiveRoomDelegate::onKickoutJoinAnchor);
    }

    @Override
    public void onRoomRequestRoomPK(final User userInfo, final int cmd) {
        // cmd is handed on as the delegate's timeout argument.
        runOnDelegateThread(delegate -> delegate.onRequestRoomPK(userInfo, cmd));
    }

    /**
     * The room service's PK response and stream availability events are not handed on to the
     * delegate.
     */
    @Override
    public void onRoomResponseRoomPK(int roomId, String pushUrl, User user) {
    }

    @Override
    public void onRoomQuitRoomPk() {
        runOnDelegateThread(TRTCLiveRoomDelegate::onQuitRoomPK);
    }

    @Override
    public void onRoomStreamAvailable(String userId) {
    }

    @Override
    public void onRoomStreamUnavailable(String userId) {
    }

    @Override
    public void onRTDataUpdate(final IORoomNotice data, final boolean isNewInfo, final MsgStyle msgStyle) {
        // isNewInfo is handed on as the delegate's isEnterOrQuit argument.
        runOnDelegateThread(delegate -> delegate.onRTDataUpdate(data, isNewInfo, msgStyle));
    }

    @Override
    public void onPayerMaxResult(final String roomId, final boolean ismax, final String socialuid, final String identity, final long freid, final long dids) {
        // Arguments go over by position: ismax to success, socialuid to orderId, identity to
        // skuId, freid to balance and dids to diamondCount.
        runOnDelegateThread(delegate -> delegate.onPayerMaxResult(roomId, ismax, socialuid, identity, freid, dids));
    }

    @Override
    public void onCommentReceived(final List<LiveCommentMsg> msgList, final MsgStyle msgStyle) {
        runOnDelegateThread(delegate -> delegate.onCommentReceived(msgList, msgStyle));
    }

    @Override
    public void onRewardNoticeGet(final RewardNotice rewardNotice, final MsgStyle msgStyle) {
        runOnDelegateThread(delegate -> delegate.onRewardNoticeGet(rewardNotice, msgStyle));
    }

    @Override
    public void onLikeReceive(final LikeLiveMsg likeLiveMsg, final MsgStyle msgStyle) {
        runOnDelegateThread(delegate -> delegate.onLikeReceive(likeLiveMsg, msgStyle));
    }

    @Override
    public void onInformReceived(final InformNews informNews, final MsgStyle msgStyle) {
        runOnDelegateThread(delegate -> delegate.onInformReceived(informNews, msgStyle));
    }

    @Override
    public void onReceiveAudienceStatusChange(final LinkerNotice linkerNotice, final MsgStyle msgStyle) {
        runOnDelegateThread(delegate -> delegate.onReceiveAudienceStatusChange(linkerNotice, msgStyle));
    }

    @Override
    public void onNeedCloseReceived(final String roomId, final String streamId, final String reason) {
        // This and the two close and warning events below are handed on unchanged; like the rest,
        // they run on the delegate handler.
        runOnDelegateThread(delegate -> delegate.onNeedCloseReceived(roomId, streamId, reason));
    }

    @Override
    public void onLinkerNeedCloseReceived(final String roomId, final String streamId, final User user, final String reason) {
        runOnDelegateThread(delegate -> delegate.onLinkerNeedCloseReceived(roomId, streamId, user, reason));
    }

    @Override
    public void onWarnedReceived(final String roomId, final String streamId, final String reason) {
        runOnDelegateThread(delegate -> delegate.onWarnedReceived(roomId, streamId, reason));
    }
}
