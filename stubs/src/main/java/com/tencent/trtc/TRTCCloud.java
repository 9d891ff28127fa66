/*
 * The TRTC SDK's engine joins a room through Tencent's servers and reports a failure as a negative
 * onEnterRoom result. Here entering succeeds for any positive room id without any network, and
 * fails with -1 only when there is no room id.
 */
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import stubs.rtc.RtcStubServer;

/**
 * Stand-in for the Tencent TRTC engine (native audio and video, not available on the JVM). It keeps
 * the state the calls set and answers entering and leaving a room through the listener on the main
 * thread; capture, preview, playback and publishing show and send nothing, except the SEI
 * messages of the published stream, which go to the RTC stand-in server (stubs.rtc.RtcStubServer)
 * when it is set, for the players of that stream.
 */
public class TRTCCloud {

    private static TRTCCloud sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final TXAudioEffectManager audioEffectManager = new TXAudioEffectManager();
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private final Map<String, Boolean> remoteAudioMuted = new HashMap<>();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private int appScene;
    private TRTCCloudDef.TRTCVideoEncParam encParam = new TRTCCloudDef.TRTCVideoEncParam();
    private TXCloudVideoView localView;
    private boolean frontCamera;
    private boolean localAudioStarted;
    private boolean localAudioMuted;
    private boolean localVideoMuted;
    private boolean allRemoteAudioMuted;
    private boolean screenCapturing;
    private boolean screenCapturePaused;
    private boolean customVideoCapture;
    private int audioQuality;
    private int volumeEvaluationInterval;
    private int mirrorType;
    private int debugViewLevel;
    private String publishingStreamId;
    private RtcStubServer.Link link;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud();
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.listener = null;
            sInstance.mainHandler.removeCallbacksAndMessages(null);
            if (sInstance.link != null) {
                sInstance.link.close();
            }
            sInstance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /**
     * Answers onEnterRoom with the time the entry took, or with -1 when no room id is given.
     */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        final long start = SystemClock.elapsedRealtime();
        final boolean valid = params != null && params.roomId > 0;
        if (valid) {
            roomParams = params;
            appScene = scene;
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(valid ? Math.max(1, SystemClock.elapsedRealtime() - start) : -1);
            }
        });
    }

    public void exitRoom() {
        final boolean wasInRoom = roomParams != null;
        roomParams = null;
        publishingStreamId = null;
        remoteViews.clear();
        if (wasInRoom) {
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            });
        }
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void stopLocalPreview() {
        localView = null;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void muteLocalVideo(boolean mute) {
        localVideoMuted = mute;
    }

    public void setLocalViewMirror(int mirrorType) {
        this.mirrorType = mirrorType;
    }

    public void showDebugView(int level) {
        debugViewLevel = level;
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
    }

    public void stopRemoteView(String userId) {
        remoteViews.remove(userId);
    }

    public void startLocalAudio() {
        localAudioStarted = true;
    }

    public void stopLocalAudio() {
        localAudioStarted = false;
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        remoteAudioMuted.put(userId, mute);
    }

    public void muteAllRemoteAudio(boolean mute) {
        allRemoteAudioMuted = mute;
    }

    public void setAudioQuality(int quality) {
        audioQuality = quality;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encParam = param;
    }

    /**
     * streamType is ignored, and the only effect is to open the SEI link, whereas TRTC relays the
     * stream to live playback under streamId.
     */
    public void startPublishing(String streamId, int streamType) {
        publishingStreamId = streamId;
        if (link != null) {
            link.close();
        }
        link = RtcStubServer.Link.connect(words -> { });
    }

    public void stopPublishing() {
        publishingStreamId = null;
    }

    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParams, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        if (encParams != null) {
            encParam = encParams;
        }
        screenCapturing = true;
        screenCapturePaused = false;
    }

    public void pauseScreenCapture() {
        screenCapturePaused = true;
    }

    public void resumeScreenCapture() {
        screenCapturePaused = false;
    }

    public void stopScreenCapture() {
        screenCapturing = false;
        screenCapturePaused = false;
    }

    public void enableCustomVideoCapture(boolean enable) {
        customVideoCapture = enable;
    }

    /**
     * The frame is dropped here; TRTC would encode it and send it as the local video.
     */
    public void sendCustomVideoData(TRTCCloudDef.TRTCVideoFrame frame) {
    }

    /**
     * SEI rides on the video stream, so it can only be sent while in a room, and it reaches the
     * stream's players while the stream is published.
     */
    public boolean sendSEIMsg(byte[] data, int repeatCount) {
        // This stub puts no limit on the size of data, unlike TRTC, which takes at most 1000 bytes
        // per message.
        if (roomParams == null || data == null || data.length == 0 || repeatCount <= 0) {
            return false;
        }
        if (publishingStreamId != null && link != null) {
            link.send("sei", publishingStreamId, Base64.getEncoder().encodeToString(data));
        }
        return true;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }
}
