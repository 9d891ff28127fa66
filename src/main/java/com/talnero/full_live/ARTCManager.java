/*
 * Wraps one RtcEngine for the whole process. init creates the engine once. Callers then set
 * profile, role, video and preview, join with enterRoom under an account name, and drive CDN
 * output with the transcoding and relay methods. The engine's event handler maintains the
 * account-to-uid map and the set of uids in the channel, and turns SDK events into IARTCCallBack
 * calls posted to the main thread for every registered callback. onExit destroys the engine and
 * clears this state so init can start again. Methods without a null check on mRtcEngine need init
 * first.
 */
package com.talnero.full_live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.lenovo.anyshare.Logger;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Process-wide singleton around the Agora RtcEngine for camera broadcasting, linking and PK. Users
 * join under their account names; SDK callbacks are forwarded to the registered callbacks on the
 * main thread with each user's account.
 */
public class ARTCManager {
    private static final String TAG = "ARTCManager";

    private static final ARTCManager instance = new ARTCManager();

    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread the SDK
     * reports on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HashMap<String, IARTCCallBack> callBackHashMap = new HashMap<>();
    /**
     * Account name to numeric id, filled as users register.
     */
    private final Map<String, Integer> mAccountUids = Collections.synchronizedMap(new HashMap<String, Integer>());
    /**
     * Everyone in the channel, the local user included.
     */
    private final Set<Integer> mChannelUids = new HashSet<>();
    /**
     * Null before init and after onExit.
     */
    private RtcEngine mRtcEngine;
    /**
     * Set when the engine registers the local user. setPkTransCoding uses it to place this anchor
     * on the left.
     */
    private String mLocalAccount;
    /**
     * Only an exact match of the two larger labels changes the output size; anything else, null
     * included, gives 360x640.
     */
    private String mCurrentQuality;

    public static ARTCManager getInstance() {
        return instance;
    }

    /**
     * Creates the engine once; an empty appId uses the App ID of the current build type.
     */
    public void init(Context context, String appId) {
        // A second init is ignored, even with a different appId, until onExit clears the engine.
        if (mRtcEngine != null) {
            return;
        }
        try {
            // Without an appId, the one from AgoraVoiceManager is used.
            if (TextUtils.isEmpty(appId)) {
                appId = AgoraVoiceManager.getInstance().getAppId();
            }
            mRtcEngine = RtcEngine.create(context, appId, mIRtcEngineEventHandler);
            // Engine parameters are passed as a JSON string. The account callbacks below are what
            // fill mAccountUids.
            mRtcEngine.setParameters("{\"rtc.sync_user_account_callback\":true}");
        } catch (Exception e) {
            // Creation failure is rethrown unchecked, with the stack trace in the message, so the
            // app stops instead of continuing with a null engine.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }

    /**
     * One callback a key; the same key replaces the earlier callback.
     */
    public void addCallBack(String key, IARTCCallBack callBack) {
        // Keys are compared with equals.
        callBackHashMap.put(key, callBack);
    }

    public void removeCallBack(String key) {
        callBackHashMap.remove(key);
    }

    /**
     * Each event is posted once. On the main thread it walks a snapshot of the callbacks, so
     * adding or removing a callback during delivery only affects later events.
     */
    private void dispatch(final CallBackEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (IARTCCallBack callBack : new ArrayList<>(callBackHashMap.values())) {
                    event.send(callBack);
                }
            }
        });
    }

    private interface CallBackEvent {
        void send(IARTCCallBack callBack);
    }

    /**
     * Reverse lookup by linear scan, holding the synchronized map's lock as iteration over it
     * requires. An unregistered uid comes back as its decimal text; for example, 12345 gives
     * "12345".
     */
    private String accountOf(int uid) {
        synchronized (mAccountUids) {
            for (Map.Entry<String, Integer> entry : mAccountUids.entrySet()) {
                if (entry.getValue() == uid) {
                    return entry.getKey();
                }
            }
        }
        return String.valueOf(uid);
    }

    private final IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onLocalUserRegistered(int uid, String userAccount) {
            mLocalAccount = userAccount;
            // The local account is also mapped to its uid, so getUid and accountOf work for this
            // user as well.
            mAccountUids.put(userAccount, uid);
        }

        @Override
        public void onUserInfoUpdated(int uid, UserInfo userInfo) {
            // A later update for the same account replaces its uid.
            mAccountUids.put(userInfo.userAccount, uid);
        }

        @Override
        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            Logger.debug(TAG, "onJoinChannelSuccess channel " + channel + " uid " + uid);
            // A fresh join resets the set to the local uid alone, so the count sent here is 1 and
            // never includes users of an earlier channel.
            mChannelUids.clear();
            mChannelUids.add(uid);
            // Account and count are read before posting, so the callback gets the values of this
            // event even if later events change the state first.
            final String account = accountOf(uid);
            final int count = mChannelUids.size();
            dispatch(callBack -> {
                callBack.onEnterRoomSuccess(channel, account, uid, elapsed);
                callBack.onChannelUserCount(count);
            });
        }

        @Override
        public void onUserJoined(final int uid, final int elapsed) {
            Logger.debug(TAG, "onUserJoined uid " + uid);
            // The set ignores a repeated join of the same uid. The count therefore stays exact:
            // for example, the local user plus two remote users gives 3.
            mChannelUids.add(uid);
            final String account = accountOf(uid);
            final int count = mChannelUids.size();
            dispatch(callBack -> {
                callBack.onUserEnterRoom(uid, account, elapsed);
                callBack.onChannelUserCount(count);
            });
        }

        @Override
        public void onUserOffline(final int uid, final int reason) {
            Logger.debug(TAG, "onUserOffline uid " + uid + " reason " + reason);
            // Removing a uid that is not in the set leaves the count unchanged.
            mChannelUids.remove(uid);
            final String account = accountOf(uid);
            final int count = mChannelUids.size();
            dispatch(callBack -> {
                callBack.onUserLeaveRoom(uid, account, reason);
                callBack.onChannelUserCount(count);
            });
        }

        @Override
        public void onLeaveChannel(RtcStats stats) {
            Logger.debug(TAG, "onLeaveChannel stats " + stats);
            // No user count is sent on leaving; only onSelfLeaveRoom is delivered.
            mChannelUids.clear();
            dispatch(IARTCCallBack::onSelfLeaveRoom);
        }

        @Override
        public void onChannelMediaRelayStateChanged(final int state, final int code) {
            Logger.debug(TAG, "onChannelMediaRelayStateChanged state " + state + " code " + code);
            // Only the running and failure relay states reach callbacks; every other state is only
            // logged.
            if (state == Constants.RELAY_STATE_RUNNING) {
                dispatch(callBack -> callBack.onChannelMediaRelaySuccess(code));
            } else if (state == Constants.RELAY_STATE_FAILURE) {
                dispatch(callBack -> callBack.onChannelMediaRelayError(code));
            }
        }
    };

    public void setChannelProfile(int profile) {
        mRtcEngine.setChannelProfile(profile);
    }

    public void setClientRole(int role) {
        mRtcEngine.setClientRole(role);
    }

    public void setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        mRtcEngine.setBeautyEffectOptions(enabled, options);
    }

    /**
     * The quality label ("640 * 360P", "960 * 540P" or "1280* 720P") sizes the CDN output.
     */
    public void updateCurrentQuality(String quality) {
        // The label is only stored. It affects transcodings built afterwards, so a size change
        // needs a new setNormalTranscoding or setPkTransCoding call.
        mCurrentQuality = quality;
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        mRtcEngine.setVideoEncoderConfiguration(configuration);
    }

    public void enableVideo() {
        mRtcEngine.enableVideo();
    }

    public void startPreview() {
        mRtcEngine.startPreview();
    }

    /**
     * Joins channelName under userAccount; roomId is the room the channel belongs to.
     */
    public int enterRoom(String token, String channelName, String roomId, String userAccount) {
        Logger.debug(TAG, "enterRoom channelName " + channelName + " room " + roomId + " account " + userAccount);
        // Returns the engine's immediate result code. Whether the join succeeded arrives later
        // through onJoinChannelSuccess.
        return mRtcEngine.joinChannelWithUserAccount(token, channelName, userAccount);
    }

    public int leaveRoom() {
        if (mRtcEngine == null) {
            // Returns -1 before init or after onExit instead of touching a null engine.
            return -1;
        }
        return mRtcEngine.leaveChannel();
    }

    /**
     * Leaves the channel and releases the engine; init creates a new one.
     */
    public void onExit() {
        if (mRtcEngine == null) {
            return;
        }
        mRtcEngine.leaveChannel();
        // Clearing the engine and both maps lets a later init create a fresh engine and learn the
        // accounts anew.
        mRtcEngine = null;
        RtcEngine.destroy();
        mLocalAccount = null;
        mAccountUids.clear();
        mChannelUids.clear();
    }

    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        return mRtcEngine.addPublishStreamUrl(url, transcodingEnabled);
    }

    public int removePublishStreamUrl(String url) {
        return mRtcEngine.removePublishStreamUrl(url);
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        return mRtcEngine.setLiveTranscoding(transcoding);
    }

    /**
     * The CDN output of the current quality, portrait, whose SEI tells the players the PK status.
     */
    private LiveTranscoding newTranscoding(int pkStatus) {
        LiveTranscoding transcoding = new LiveTranscoding();
        // The extra info carries the PK status as JSON. For example, pkStatus 1 gives
        // {"pk":{"status":1}}, and setNormalTranscoding uses 0.
        transcoding.userConfigExtraInfo = "{\"pk\":{\"status\":" + pkStatus + "}}";
        // The output is portrait, with width as the short side; "960 * 540P" gives 540x960. The
        // labels must match exactly, spaces included.
        if ("960 * 540P".equals(mCurrentQuality)) {
            transcoding.width = 540;
            transcoding.height = 960;
        } else if ("1280* 720P".equals(mCurrentQuality)) {
            transcoding.width = 720;
            transcoding.height = 1280;
        } else {
            transcoding.width = 360;
            transcoding.height = 640;
        }
        return transcoding;
    }

    /**
     * The output shows only the given anchor, full size.
     */
    public int setNormalTranscoding(String account) {
        LiveTranscoding transcoding = newTranscoding(0);
        LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
        // getUid resolves the account, asking the engine when the map does not know it yet.
        user.uid = getUid(account);
        user.width = transcoding.width;
        user.height = transcoding.height;
        int result = transcoding.addUser(user);
        // A non-zero result from addUser returns before setLiveTranscoding is called.
        if (result != 0) {
            return result;
        }
        return setLiveTranscoding(transcoding);
    }

    /**
     * The output shows this anchor on the left half and the PK partner on the right half, over the
     * whole height, or in the upper part as 3:4 windows when smallWindow is set. Returns non-zero
     * when an anchor is not in the channel.
     */
    public int setPkTransCoding(String pkerAccount, boolean smallWindow) {
        LiveTranscoding transcoding = newTranscoding(1);
        // At the default 360x640, each anchor is 180 wide. Full mode gives 180x640 at y 0. Small
        // mode gives a height of 180*4/3 = 240 at y 640/6 = 106 (integer division).
        int width = transcoding.width / 2;
        int height = smallWindow ? width * 4 / 3 : transcoding.height;
        int y = smallWindow ? transcoding.height / 6 : 0;
        // The local account comes first, so i = 0 places this anchor at x 0 and the partner at x =
        // width.
        String[] accounts = {mLocalAccount, pkerAccount};
        for (int i = 0; i < accounts.length; i++) {
            LiveTranscoding.TranscodingUser user = new LiveTranscoding.TranscodingUser();
            user.uid = getUid(accounts[i]);
            user.x = i * width;
            user.y = y;
            user.width = width;
            user.height = height;
            int result = transcoding.addUser(user);
            // If the partner cannot be added, the method returns before setLiveTranscoding is
            // called.
            if (result != 0) {
                return result;
            }
        }
        return setLiveTranscoding(transcoding);
    }

    /**
     * Relays this channel's streams between the source and the destination channel.
     */
    public int startChannelMediaRelay(String sourceChannel, String sourceToken, String destChannel, String destToken) {
        ChannelMediaRelayConfiguration configuration = new ChannelMediaRelayConfiguration();
        configuration.setSrcChannelInfo(new ChannelMediaInfo(sourceChannel, sourceToken, 0));
        // Only one destination is set, keyed by its own channel name.
        configuration.setDestChannelInfo(destChannel, new ChannelMediaInfo(destChannel, destToken, 0));
        return mRtcEngine.startChannelMediaRelay(configuration);
    }

    public int stopChannelMediaRelay() {
        return mRtcEngine.stopChannelMediaRelay();
    }

    /**
     * The numeric id of a registered account, 0 when unknown.
     */
    public int getUid(String account) {
        // A null or empty account gives 0 without asking the engine.
        if (TextUtils.isEmpty(account)) {
            return 0;
        }
        Integer uid = mAccountUids.get(account);
        // On a map miss the engine is queried. A successful answer is cached, while a failed one
        // is not, so a later call asks again.
        if (uid == null && mRtcEngine != null) {
            UserInfo info = new UserInfo();
            if (mRtcEngine.getUserInfoByUserAccount(account, info) == 0) {
                uid = info.uid;
                mAccountUids.put(account, uid);
            }
        }
        return uid == null ? 0 : uid;
    }

    public SurfaceView getLocalVideo(Context context) {
        SurfaceView view = RtcEngine.CreateRendererView(context);
        // Hidden render mode fills the view and crops the excess. Uid 0 binds the local camera.
        mRtcEngine.setupLocalVideo(new VideoCanvas(view, Constants.RENDER_MODE_HIDDEN, 0));
        return view;
    }

    public SurfaceView getRemoteVideo(Context context, int uid) {
        SurfaceView view = RtcEngine.CreateRendererView(context);
        // Takes the numeric uid, so callers holding an account resolve it with getUid first.
        mRtcEngine.setupRemoteVideo(new VideoCanvas(view, Constants.RENDER_MODE_HIDDEN, uid));
        return view;
    }

    public void switchCamera() {
        mRtcEngine.switchCamera();
    }

    public void muteSelf(boolean mute) {
        // Stops or resumes sending local audio only; video is not affected.
        mRtcEngine.muteLocalAudioStream(mute);
    }

    /**
     * Every method is called on the main thread through dispatch, once per event for each
     * registered callback.
     */
    public interface IARTCCallBack {
        void onEnterRoomSuccess(String channel, String account, int uid, int elapsed);

        void onUserEnterRoom(int uid, String account, int elapsed);

        void onUserLeaveRoom(int uid, String account, int reason);

        void onSelfLeaveRoom();

        /**
         * Everyone in the channel, this user included.
         */
        void onChannelUserCount(int count);

        void onChannelMediaRelayError(int code);

        void onChannelMediaRelaySuccess(int code);
    }
}
