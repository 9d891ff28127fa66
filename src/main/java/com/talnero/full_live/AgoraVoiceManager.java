/*
 * Wraps a single Agora RTC engine for voice rooms, creating it only in the app's main process and
 * picking an app id from a stored build-type override. joinChannel initializes the engine lazily
 * and sets broadcaster role and volume reporting before joining, while leaveChannel and destroy
 * release the channel and the engine. Engine events arrive on the SDK's thread; the handler logs
 * each one and posts it to the main looper. There it is fanned out to the registered
 * IARTCCallBack, so listeners always run on the UI thread.
 */
package com.talnero.full_live;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PrefsStore;
import com.lenovo.anyshare.MetisConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.BuildType;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Arrays;
import java.util.HashMap;

public class AgoraVoiceManager {
    private static String TAG = "AgoraVoiceManager";

    private boolean isChannelJoined;


    /**
     * Created eagerly when the class loads, so every caller shares this one engine holder and
     * callback map.
     */
    private static AgoraVoiceManager instance = new AgoraVoiceManager();

    /**
     * Bound to the main looper so every runnable posted by the event handler runs on the UI
     * thread, whatever thread the SDK calls from.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public static AgoraVoiceManager getInstance() {
        return instance;
    }

    /**
     * Agora RTC引擎对象 RTC voice engine instance
     */
    private RtcEngine mRtcEngine;

    /**
     * In any other process this returns before creating anything, and once an engine exists later
     * calls return at once. An engine is created again only after destroy has cleared the field.
     */
    public void init(Context context) {
        String currentProcessName = MetisConfig.getProcessName(android.os.Process.myPid());
        if (!MetisConfig.isMainProcess(ObjectStore.getContext(), currentProcessName)) {
            Logger.debug(TAG, "initializeEngine is no main process");
            return;
        }
        if (mRtcEngine != null) {
            //这里作出约束，防止在主进程反复初始化
            return;
        }
        try {
            String appId = getAppId();
            Logger.debug(TAG, "initializeEngine " + appId);
            // The event handler field is already set here, because the static instance ran the
            // constructor before any call could reach init.
            mRtcEngine = RtcEngine.create(context, appId, mIRtcEngineEventHandler);
            //开启用户账号同步回调
            mRtcEngine.setParameters("{\"rtc.sync_user_account_callback\":true}");
        } catch (Exception e) {
            // Creation failures are rethrown unchecked with the full stack trace, so a broken SDK
            // setup crashes the app instead of leaving mRtcEngine null.
            throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
        }
    }


    /**
     * Picks one of three ids by build type: release first, then dev, and test for any other type.
     */
    String getAppId() {
        String id = "";

        if (id == null || TextUtils.isEmpty(id)) {
            if (isRelease()) {
                id = "YOUR_AGORA_RELEASE_APP_ID";
            } else if (isDev()) {
                id = "YOUR_AGORA_DEV_APP_ID";
            } else {
                id = "YOUR_AGORA_TEST_APP_ID";
            }
        }
        return id;
    }

    private boolean isRelease() {
        // With no stored override, "release" is read, which maps to RELEASE and yields the release
        // id. An unparseable value also falls back to RELEASE, so only a valid stored value can
        // select another id.
        String v = new PrefsStore(ObjectStore.getContext()).getString("override_build_type", "release");
        BuildType buildType = BuildType.fromString(v);
        if (buildType == null) {
            buildType = BuildType.fromString("release");
        }
        return buildType == BuildType.RELEASE;
    }

    private boolean isDev() {
        String v = new PrefsStore(ObjectStore.getContext()).getString("override_build_type", "release");
        BuildType buildType = BuildType.fromString(v);
        if (buildType == null) {
            buildType = BuildType.fromString("release");
        }
        return buildType == BuildType.DEV;
    }

    private void runOnMainThread(Runnable action) {
        mainHandler.post(action);
    }

    /**
     * The delayed form lets some events reach listeners later than others posted at the same
     * moment.
     */
    private void runOnMainThread(Runnable action, long delayMillis) {
        mainHandler.postDelayed(action, delayMillis);
    }

    private HashMap<String, IARTCCallBack> callBackHashMap = new HashMap<>();

    /**
     * Clearing first means at most one callback is registered at a time; a new key replaces any
     * earlier listener, even one under a different key.
     */
    public void addCallBack(String key, IARTCCallBack value) {
        callBackHashMap.clear();
        callBackHashMap.put(key, value);
    }

    /**
     * Removing an absent key does nothing.
     */
    public void removeCallBack(String key) {
        if (callBackHashMap.containsKey(key)) {
            callBackHashMap.remove(key);
        }
    }

    // RTC引擎事件回调，转发到主线程上的各个回调
    private IRtcEngineEventHandler mIRtcEngineEventHandler = new IRtcEngineEventHandler() {

        // The extra argument passed to listeners is always null from this handler, and the notice
        // is delivered 100 ms after the SDK event.
        public void onUserJoined(final int uid, int elapsed) {
            Logger.debug(TAG, "onUserJoined uid  " + uid);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onUserJoined(uid, null, elapsed);
                    }
                }
            }, 100);
        }


        // Posted 500 ms later, so an offline notice lands about 400 ms after a join notice posted
        // at the same instant.
        public void onUserOffline(final int uid, final int reason) {
            Logger.debug(TAG, "onUserOffline uid  " + uid + " reason " + reason);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        // Only reasons 0 and 1 reach onUserLeaveRoom; any other offline reason is
                        // logged and dropped.
                        if (reason == 0 || reason == 1) {
                            callBackHashMap.get(key).onUserLeaveRoom(uid, null, reason);
                        }

                    }
                }
            }, 500);


        }

        // Posted without delay; listeners get the SDK's session stats unchanged.
        public void onLeaveChannel(final IRtcEngineEventHandler.RtcStats stats) {
            Logger.debug(TAG, "onLeaveChannel stats " + stats);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onSelfLeaveRoom(stats);
                    }
                }
            });


        }

        public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
            Logger.debug(TAG, "onJoinChannelSuccess channel " + channel + " uid " + uid);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // The flag is written on the main thread, after the 100 ms delay, not when the
                    // SDK reports success. leaveChannel clears it only on a zero result.
                    isChannelJoined = true;
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onJoinChannelSuccess(channel, null, uid, elapsed);
                    }
                }
            }, 100);


        }

        // Each connection event is logged and forwarded to every listener immediately on the main
        // thread.
        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
            Logger.debug(TAG, "onConnectionLost------");
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onConnectionLost();
                    }
                }
            });

        }

        @Override
        public void onConnectionStateChanged(final int state, final int reason) {
            super.onConnectionStateChanged(state, reason);
            Logger.debug(TAG, "onConnectionStateChanged------ state == " + state + "reason == " + reason);
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onConnectionStateChanged(state, reason);
                    }
                }
            });

        }

        // Only logged; no listener method exists for this event.
        @Override
        public void onTranscodingUpdated() {
            super.onTranscodingUpdated();
            Logger.debug(TAG, "onTranscodingUpdated-------");
        }

        @Override
        public void onAudioVolumeIndication(final AudioVolumeInfo[] speakers, final int totalVolume) {
            StringBuilder sb = new StringBuilder();
            sb.append("onAudioVolumeIndication --> ");
            if (speakers == null)
                sb.append("speakers=null");
            else
                sb.append("speakers.length=").append(speakers.length);

            Logger.debug(TAG, sb.toString());

            // No report, or an empty one, reaches listeners.
            if (speakers == null || speakers.length == 0) return;
            // A single entry with uid 0 and zero vad and volume is skipped, so silent local-only
            // reports do not reach listeners.
            if (speakers.length == 1 && speakers[0].uid == 0 && speakers[0].vad == 0 && speakers[0].volume == 0) {
                return;
            }

            // The per-speaker fields are copied into parallel arrays, so index i in uids, volume
            // and vad refers to the same speaker.
            final int[] uids = new int[speakers.length];
            final int[] volume = new int[speakers.length];
            final int[] vad = new int[speakers.length];
            final String[] channelId = new String[speakers.length];
            for (int i = 0; i < speakers.length; i++) {
                uids[i] = speakers[i].uid;
                volume[i] = speakers[i].volume;
                vad[i] = speakers[i].vad;
            }

            Logger.debug(TAG, "onAudioVolumeIndication-------\n" +
                    "uids= " + Arrays.toString(uids) + "\n" +
                    "vads= " + Arrays.toString(vad) + "\n" +
                    "volumes= " + Arrays.toString(volume) + "\n" +
                    "channelIds= " + Arrays.toString(channelId)
            );

            // The copied arrays and totalVolume are posted without delay.
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    for (String key : callBackHashMap.keySet()) {
                        callBackHashMap.get(key).onAudioVolumeIndication(uids, vad, volume, totalVolume);
                    }
                }
            });

        }

    };

    /**
     * init is called on every join; once the engine exists it returns at once, so only the
     * profile, role and volume settings are reapplied each time.
     */
    public int joinChannel(String channelName, String token, int userId) {
        Logger.debug(TAG, "enterRoom channelName  " + channelName + " userId  " + userId);
        init(ObjectStore.getContext());
        mRtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        mRtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
        // Volume reports come every 1000 ms with smoothing factor 3, and voice-activity detection
        // is on, which fills the vad values seen in onAudioVolumeIndication.
        mRtcEngine.enableAudioVolumeIndication(1000, 3, true);
        // The SDK's return code is passed back as is. Actual success is reported later through
        // onJoinChannelSuccess on the main thread.
        int code = mRtcEngine.joinChannel(null, channelName, token, userId);
        return code;
    }

    public int leaveChannel(String channelName) {
        // Returns -1 without logging when no engine has been created or it was destroyed.
        if (mRtcEngine == null) return -1;
        Logger.debug(TAG, "leaveRoom ");
        int result = mRtcEngine.leaveChannel();
        if (result == 0) {
            isChannelJoined = false;
        }
        return result;
    }


    /**
     * Safe to call repeatedly: with no engine it returns at once.
     */
    public void destroy() {
        if (mRtcEngine == null)
            return;
        // The static destroy releases the SDK engine, and nulling the field lets a later init
        // build a fresh one.
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    /**
     * Listener contract for the forwarded engine events. Its methods are invoked on the main
     * thread by the handler above.
     */
    public interface IARTCCallBack {
        void onRtmpStreamingFailure(String url, int errorCode);

        void onSelfLeaveRoom(IRtcEngineEventHandler.RtcStats stats);

        void onJoinChannelSuccess(final String channel, String extra, final int uid, final int elapsed);


        void onUserJoined(int uid, String extra, int elapsed);

        void onUserLeaveRoom(int uid, String extra, int reason);

        void onConnectionLost();

        void onConnectionStateChanged(int state, int reason);

        void onAudioVolumeIndication(int[] uids, int[] vads, int[] volumes, int totalVolume);

    }

    /**
     * Quietly does nothing before init or after destroy. SDK exceptions are printed and swallowed,
     * so callers get no failure signal.
     */
    public void muteLocalAudioStream(boolean mute) {
        if (mRtcEngine == null) {
            return;
        }
        try {
            mRtcEngine.muteLocalAudioStream(mute);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
