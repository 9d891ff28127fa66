/*
 * Plays one remote stream through the TRTC engine behind the V2TXLivePlayer API. It keeps render,
 * pause, volume and custom-render settings in fields, so they can be set before or after playback
 * starts. startPlay parses the URL into mTRTCPlayURL and calls applyParam, which pushes every
 * cached setting to the V2TRTCCloud object and registers an observer container keyed by the remote
 * user id. When the engine reports video from a different user id, that observer swaps the stored
 * id and reapplies everything. TextureView and SurfaceView output goes through reflected
 * TRTCCloudImpl methods that get a Surface and its size from the Android surface callbacks.
 */
package com.tencent.live2.trtc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.liteav.trtc.impl.TRTCCloudImpl;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import java.lang.reflect.Method;

public class TXTRTCPlayerImpl extends V2TXLivePlayer implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    private static final String TAG = "V2-TXTRTCPlayerImpl";

    private Context mContext;
    /**
     * Outer player object, stored in every observer container that applyParam registers.
     */
    private V2TXLivePlayer mProxy;
    /**
     * Cloud wrapper created for the user id given to the constructor; every playback call goes
     * through it.
     */
    private V2TRTCCloud mV2TRTCCloud;
    private V2TXLivePlayerObserver mPlayerObserver;
    /**
     * Null until startPlay. Most setters test it with isInvalidURL and either cache the value or
     * refuse. Its remoteUserId is the key for observer registration and can be overwritten by
     * exchangeTRTCFakeRemoteUserId. stopPlayInner never clears it.
     */
    private TXLiveUtils.TRTCPlayURL mTRTCPlayURL;
    private TextureView mTextureView;
    private SurfaceView mSurfaceView;
    private TXCloudVideoView mVideoView;
    /**
     * Surface wrapping the TextureView's SurfaceTexture; setTextureSurface creates it and releases
     * the one it replaces.
     */
    private Surface mTextureSurface;
    private V2TXLiveDef.V2TXLiveRotation mRotation;
    private V2TXLiveDef.V2TXLiveFillMode mRenderMode;
    /**
     * Cached value that applyParam reapplies on each start; the two pause flags below work the
     * same way.
     */
    private int mPlayoutVolume = 100;
    private boolean mHasPauseVideo = false;
    private boolean mHasPauseAudio = false;
    /**
     * Buffer type and pixel format already converted to TRTC int codes by enableCustomRendering;
     * resetConfig sets both to 0.
     */
    private int mTRTCBuffetType;
    private int mTRTCPixelFormat;
    private boolean mEnableCustomRendering = false;
    /**
     * Set by stopPlayInner and cleared by startPlay, so each start is torn down at most once.
     */
    private boolean mHasStopPlay = false;

    /**
     * Keeps the application context for the later sharedInstance lookups, while the cloud object
     * is created with the context as passed. The reflected surface methods are looked up here, so
     * they exist before any setRenderView call binds a view.
     */
    public TXTRTCPlayerImpl(V2TXLivePlayer playerProxy, Context context, String userId) {
        mProxy = playerProxy;
        mContext = context.getApplicationContext();
        mV2TRTCCloud = V2TRTCCloud.createObject(context, userId);

        resetConfig();
        initReflectMethod();
    }

    /**
     * A non-null observer is only stored and reaches the engine at the next applyParam. Passing
     * null unregisters the container for the current remote user at once.
     */
    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        apiLog("setObserver observer: " + observer);
        mPlayerObserver = observer;
        if (observer == null && mTRTCPlayURL != null && mV2TRTCCloud != null)
            mV2TRTCCloud.unregisterPlayerObserver(mTRTCPlayURL.remoteUserId);
    }

    /**
     * Accepts any key and only logs it; always returns 0.
     */
    @Override
    public int setProperty(String key, Object value) {
        apiLog("setProperty key: " + key + ", value: " + value);
        return 0;
    }

    /**
     * Registration is keyed by user id, so the view and the observer are removed under the old id
     * before the id is overwritten. applyParam then re-registers everything under the id the
     * engine reported. For example, stored "A" and reported "B": A is stopped and unregistered,
     * then B gets the views, the flags and a new container.
     */
    private void exchangeTRTCFakeRemoteUserId(String realRemoteUserId) {
        apiLog("exchangeTRTCFakeRemoteUserId remoteUserId: " + realRemoteUserId);
        mV2TRTCCloud.stopRemoteView(mTRTCPlayURL.remoteUserId);
        mV2TRTCCloud.unregisterPlayerObserver(mTRTCPlayURL.remoteUserId);

        mTRTCPlayURL.remoteUserId = realRemoteUserId;
        applyParam();
    }

    /**
     * Replays all cached state for the current remote user; startPlay and the id swap both rely on
     * it. Each call registers a fresh container and a new MyTRTCObserver.
     */
    private void applyParam() {
        apiLog("applyParam");
        if (mVideoView != null)
            mV2TRTCCloud.setPlayView(mVideoView);
        if (mTextureView != null)
            mV2TRTCCloud.setPlayView(mTextureView);
        if (mSurfaceView != null)
            mV2TRTCCloud.setPlayView(mSurfaceView);
        // isMainStream picks whether rotation and fill mode apply to the main or the aux stream of
        // that user.
        mV2TRTCCloud.setPlayViewRotation(mTRTCPlayURL.remoteUserId, mTRTCPlayURL.isMainStream(), mRotation);
        mV2TRTCCloud.setPlayViewFillMode(mTRTCPlayURL.remoteUserId, mTRTCPlayURL.isMainStream(), mRenderMode);

        // Both branches make an explicit call, so after an id swap the new user ends up in exactly
        // the cached pause state.
        if (mHasPauseVideo)
            mV2TRTCCloud.pausePlayVideo(mTRTCPlayURL.remoteUserId);
        else
            mV2TRTCCloud.resumePlayVideo(mTRTCPlayURL.remoteUserId);

        if (mHasPauseAudio)
            mV2TRTCCloud.pausePlayAudio(mTRTCPlayURL.remoteUserId);
        else
            mV2TRTCCloud.resumePlayAudio(mTRTCPlayURL.remoteUserId);

        mV2TRTCCloud.setPlayoutVolume(mTRTCPlayURL.remoteUserId, mPlayoutVolume);

        V2TRTCCloud.V2TXLivePlayerObserverContainer playerObserver = new V2TRTCCloud.V2TXLivePlayerObserverContainer();
        playerObserver.player = mProxy;
        playerObserver.playerObserver = mPlayerObserver;
        playerObserver.remoteUserId = mTRTCPlayURL.remoteUserId;
        playerObserver.v2TRTCObserver = new MyTRTCObserver();
        playerObserver.v2TRTCCloud = mV2TRTCCloud;
        playerObserver.playURL = mTRTCPlayURL;
        // The container always starts as not playing.
        playerObserver.isPlaying = false;
        mV2TRTCCloud.registerPlayerObserver(mTRTCPlayURL.remoteUserId, playerObserver);

        mV2TRTCCloud.enableCustomRendering(mTRTCPlayURL.remoteUserId, mEnableCustomRendering, mTRTCPixelFormat, mTRTCBuffetType);
    }

    /**
     * Inner class that reads and changes the outer player's mTRTCPlayURL when the engine reports
     * available video.
     */
    class MyTRTCObserver implements V2TRTCCloud.V2TRTCPlayerObserver {
        private MyTRTCObserver() {}

        @Override
        public void notifyUserVideoAvailable(String remoteUserId) {
            // 替换真实的remoteUserId
            if (mTRTCPlayURL != null) {
                // Only a different id triggers a swap. Repeated notices for the id already stored
                // just log a warning, so settings are not reapplied each time.
                if (!remoteUserId.equals(mTRTCPlayURL.remoteUserId)){
                    exchangeTRTCFakeRemoteUserId(remoteUserId);
                } else {
                    apiWarn("onUserVideoAvailable remoteUserId: " + remoteUserId + " is same");
                }
            }
        }
    }

    /**
     * unbindRenderView detaches any TextureView or SurfaceView callbacks and gives the engine a
     * null surface. This cloud view is passed to the engine by applyParam at the next start. When
     * the player is already playing, reStartPlay switches to it at once.
     */
    @Override
    public int setRenderView(TXCloudVideoView renderView) {
        apiLog("setRenderView cloud view: " + renderView);

        unbindRenderView();
        mVideoView = renderView;

        if (mTRTCPlayURL != null && mV2TRTCCloud.isPlaying(mTRTCPlayURL.remoteUserId))
            mV2TRTCCloud.reStartPlay(mTRTCPlayURL.remoteUserId, renderView);

        return 0;
    }

    /**
     * bindRenderView installs the texture listener. If the SurfaceTexture already exists, the
     * surface is handed over at once; otherwise onSurfaceTextureAvailable does it later.
     */
    @Override
    public int setRenderView(TextureView renderView) {
        apiLog("setRenderView: texture view: " + renderView);
        unbindRenderView();
        mTextureView = renderView;
        bindRenderView();
        return 0;
    }

    @Override
    public int setRenderView(SurfaceView renderView) {
        apiLog("setRenderView: surface view: " + renderView);
        unbindRenderView();
        // bindRenderView prefers a TextureView when both are set, so it must be cleared for the
        // SurfaceView to be used.
        mTextureView = null;
        mSurfaceView = renderView;
        bindRenderView();
        return 0;
    }

    @Override
    public int setRenderRotation(V2TXLiveDef.V2TXLiveRotation rotation) {
        // A null rotation is replaced by 0. The value is always cached, but it reaches the engine
        // now only after startPlay.
        if (rotation == null) {
            apiWarn("setRenderRotation rotation is null, fix it.");
            rotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
        }
        apiLog("setRenderRotation rotation: " + rotation);
        mRotation = rotation;
        if (mTRTCPlayURL != null) mV2TRTCCloud.setPlayViewRotation(mTRTCPlayURL.remoteUserId, mTRTCPlayURL.isMainStream(), mRotation);
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        // A null mode becomes Fill, the same default that resetConfig uses.
        if (mode == null) {
            apiWarn("setRenderFillMode mode is null, fix it.");
            mode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        }
        apiLog("setRenderFillMode mode: " + mode);
        mRenderMode = mode;
        if (mTRTCPlayURL != null) mV2TRTCCloud.setPlayViewFillMode(mTRTCPlayURL.remoteUserId, mTRTCPlayURL.isMainStream(), mRenderMode);
        return 0;
    }

    @Override
    public int startPlay(String url) {
        apiLog("startPlay url: " + url);
        if (url.startsWith("trtc://")) {
            url = TXLiveURL.exchangeTRTCToRoomURL(url, false);
            apiLog("startPlay trtc url: " + url);
        }
        TXLiveUtils.TRTCPlayURL trtcPlayURL = TXLiveURL.parseTRTCPlayURL(url);
        apiLog("startPlay url: " + url + ", parseURL: " + trtcPlayURL);

        // Rebinding runs while mTRTCPlayURL still holds the previous value. Surface calls here
        // therefore target the previous stream, or log and return when there is none.
        unbindRenderView();
        bindRenderView();

        mTRTCPlayURL = trtcPlayURL;
        // Clearing the stop flag lets a later stopPlay tear this session down. applyParam runs
        // before the engine starts, so settings and the observer are in place first.
        mHasStopPlay = false;
        applyParam();
        return mV2TRTCCloud.startPlay(url);
    }

    @Override
    public int stopPlay() {
        apiLog("stopPlay");
        stopPlayInner();
        return 0;
    }

    /**
     * Returns 1 or 0; the answer is 0 whenever no URL has been parsed yet.
     */
    @Override
    public int isPlaying() {
        if (mTRTCPlayURL != null && mV2TRTCCloud.isPlaying(mTRTCPlayURL.remoteUserId)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * The flag is set before any check, so a pause before start is applied by applyParam. On an
     * aux stream the flag stays set even though -4 is returned, so the next start still pauses.
     */
    @Override
    public int pauseAudio() {
        apiLog("pauseAudio");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        mHasPauseAudio = true;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("pauseAudio player haven't start yet, save mute state.");
            return 0;
        }
        if (playURL.isAuxStream()) {
            apiError("pauseAudio player don't support to mute aux audio.");
            return -4;
        }

        mV2TRTCCloud.pausePlayAudio(playURL.remoteUserId);
        return 0;
    }

    /**
     * Mirror of pauseAudio. It clears the flag first and returns -4 for aux streams without
     * calling the engine.
     */
    @Override
    public int resumeAudio() {
        apiLog("resumeAudio");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        mHasPauseAudio = false;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("resumeAudio player haven't start yet, save mute state.");
            return 0;
        }
        if (playURL.isAuxStream()) {
            apiError("resumeAudio player don't support to mute aux audio.");
            return -4;
        }

        mV2TRTCCloud.resumePlayAudio(playURL.remoteUserId);
        return 0;
    }

    /**
     * Same pattern as pauseAudio for video: cache first, apply only to a started main stream, -4
     * for aux.
     */
    @Override
    public int pauseVideo() {
        apiLog("pauseVideo");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        mHasPauseVideo = true;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("pauseVideo player haven't start yet, save mute state.");
            return 0;
        }
        if (playURL.isAuxStream()) {
            apiError("pauseVideo player don't support to mute aux video.");
            return -4;
        }

        mV2TRTCCloud.pausePlayVideo(playURL.remoteUserId);
        return 0;
    }

    /**
     * Clears the video pause flag, then resumes only a started main stream; aux returns -4.
     */
    @Override
    public int resumeVideo() {
        apiLog("resumeVideo");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        mHasPauseVideo = false;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("resumeVideo player haven't start yet, save mute state.");
            return 0;
        }
        if (playURL.isAuxStream()) {
            apiError("resumeVideo player don't support to resume aux video.");
            return -4;
        }

        mV2TRTCCloud.resumePlayVideo(playURL.remoteUserId);
        return 0;
    }

    /**
     * The volume is stored without any range check. It is stored even when -4 is returned for aux,
     * so applyParam sends it at the next start.
     */
    @Override
    public int setPlayoutVolume(int volume) {
        apiLog("setPlayoutVolume volume: " + volume);

        mPlayoutVolume = volume;
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("setPlayoutVolume player haven't start yet, save volume. volume: " + volume);
            return 0;
        }
        if (playURL.isAuxStream()) {
            apiError("setPlayoutVolume player don't support to set aux audio volume.");
            return -4;
        }

        mV2TRTCCloud.setPlayoutVolume(playURL.remoteUserId, mPlayoutVolume);
        return 0;
    }

    /**
     * Always refuses with -4 and changes no state.
     */
    @Override
    public int setCacheParams(float minTime, float maxTime) {
        apiError("setCacheParams player don't support set cache time.");
        return -4;
    }

    /**
     * Forwarded to the cloud object whether or not playback has started.
     */
    @Override
    public int enableVolumeEvaluation(int intervalMs) {
        apiLog("enableVolumeEvaluation intervalMs: " + intervalMs);
        mV2TRTCCloud.enableVolumeEvaluation(intervalMs);
        return 0;
    }

    /**
     * Needs a parsed URL. It passes the URL's trtcStreamType so the snapshot is taken of the same
     * stream being played.
     */
    @Override
    public int snapshot() {
        apiLog("snapshot");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiError("snapshot player cant' snapshot before start play.");
            return -4;
        }

        mV2TRTCCloud.snapshot(playURL.remoteUserId, playURL.trtcStreamType);
        return 0;
    }

    /**
     * The converted codes are always cached. They are sent now only for a started URL; otherwise
     * applyParam sends them at the next start.
     */
    @Override
    public int enableCustomRendering(boolean enable, V2TXLiveDef.V2TXLivePixelFormat pixelFormat, V2TXLiveDef.V2TXLiveBufferType bufferType) {
        apiLog("enableCustomRendering enable: " + enable + ", format: " + pixelFormat + ", type: " + bufferType);

        mEnableCustomRendering = enable;
        mTRTCPixelFormat = TXLiveUtils.exchangeV2ToTRTCPixelFormat(pixelFormat);
        mTRTCBuffetType = TXLiveUtils.exchangeV2ToTRTCBufferType(bufferType);

        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (!TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            mV2TRTCCloud.enableCustomRendering(playURL.remoteUserId, enable, mTRTCPixelFormat, mTRTCBuffetType);
        }
        return 0;
    }

    /**
     * Maps true to 2 and false to 0 for the cloud's debug view call, with false as the second
     * argument in both cases.
     */
    @Override
    public void showDebugView(boolean isShow) {
        apiLog("showDebugView enable: " + isShow);
        if (isShow) {
            mV2TRTCCloud.showDebugView(2, false);
        } else {
            mV2TRTCCloud.showDebugView(0, false);
        }
    }

    /**
     * Static check that uses the cloud object already registered for userId; it returns 0 when
     * none exists.
     */
    public static int checkPlay(String userId, String url) {
        V2TRTCCloud trtcCloud = V2TRTCCloud.getObject(userId);
        if (trtcCloud != null) {
            return trtcCloud.checkPlay(url);
        }
        return 0;
    }

    /**
     * Returns early if never started or already stopped. The engine is stopped and the observer
     * removed before unbinding. Views, the outer observer and the pause flags are then cleared.
     * Rotation, fill mode, volume and custom-render settings survive for the next start. Because
     * mTRTCPlayURL is kept, later pause or volume calls still go to that user.
     */
    private void stopPlayInner() {
        apiLog("stopPlayInner");
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiWarn("stopPlayerInner ignore. player don't start yet.");
            return;
        }
        if (mHasStopPlay) {
            apiWarn("stopPlayerInner ignore. player has stopped.");
            return;
        }
        mHasStopPlay = true;
        if (mV2TRTCCloud != null) {
            mV2TRTCCloud.stopPlay(playURL.roomId, playURL.remoteUserId);
            mV2TRTCCloud.unregisterPlayerObserver(playURL.remoteUserId);
        }
        // Runs while mTRTCPlayURL is still set, so setSurface can pass null to the engine instead
        // of returning early.
        unbindRenderView();
        mTextureView = null;
        mSurfaceView = null;
        mVideoView = null;
        mPlayerObserver = null;
        mHasPauseVideo = false;
        mHasPauseAudio = false;
        apiLog("stopPlayInner success");
    }

    /**
     * Defaults used by the constructor: rotation 0, Fill mode, volume 100 and zero render codes.
     */
    private void resetConfig() {
        mRotation = V2TXLiveDef.V2TXLiveRotation.V2TXLiveRotation0;
        mRenderMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
        mTRTCPixelFormat = 0;
        mTRTCBuffetType = 0;
        mPlayoutVolume = 100;
    }

    /**
     * Identity-hash tag used in every log prefix to tell player instances apart.
     */
    @Override
    public String toString() {
        return "@" + Integer.toHexString(hashCode());
    }

    /**
     * Each log line carries this instance's tag and the current parsed URL.
     */
    private void apiLog(String msg) {
        TXCLog.i(TAG, "v2_api_trtc_player(" + this + "," + mTRTCPlayURL + ") " + msg);
    }

    private void apiWarn(String msg) {
        TXCLog.w(TAG, "v2_api_trtc_player(" + this + "," + mTRTCPlayURL + ") " + msg);
    }

    private void apiError(String msg) {
        TXCLog.e(TAG, "v2_api_trtc_player(" + this + "," + mTRTCPlayURL + ") " + msg);
    }

    // MARK:- TRTC 内部曲线救国的方法
    private Method mSetRemoteSurface;
    /**
     * Reflected engine methods that take a Surface or a size for the main stream or the sub
     * stream.
     */
    private Method mSetRemoteSurfaceSize;
    private Method mSetRemoteSubSurface;
    private Method mSetRemoteSubSurfaceSize;
    /**
     * getDeclaredMethod finds methods of any access level on TRTCCloudImpl. If one lookup fails,
     * that field and those after it stay null. Later invoke calls then throw, and setSurface and
     * setSurfaceSize catch and log the exception.
     */
    private void initReflectMethod() {
        try {
            mSetRemoteSurface = TRTCCloudImpl.class.
                    getDeclaredMethod("setRemoteSurface", String.class, Surface.class);
            mSetRemoteSurfaceSize = TRTCCloudImpl.class.
                    getDeclaredMethod("setRemoteSurfaceSize", String.class, int.class, int.class);
            mSetRemoteSubSurface = TRTCCloudImpl.class.
                    getDeclaredMethod("setRemoteSubStreamSurface", String.class, Surface.class);
            mSetRemoteSubSurfaceSize = TRTCCloudImpl.class.
                    getDeclaredMethod("setRemoteSubStreamSurfaceSize", String.class, int.class, int.class);
            apiLog("initReflectMethod success.");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            apiError("initReflectMethod init fail. e: " + e);
        }
    }

    /**
     * Calls the reflected method on TRTCCloud.sharedInstance for the main or the sub stream,
     * depending on the URL. A null surface detaches output. Before start it logs and does nothing,
     * and any reflection failure is only logged.
     */
    private void setSurface(Surface surface) {
        apiLog("setSurface surface: " + surface);
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiError("setSurface fail. player don't start yet.");
            return;
        }
        try {
            if (playURL.isMainStream())
                mSetRemoteSurface.invoke(TRTCCloud.sharedInstance(mContext), playURL.remoteUserId, surface);
            else
                mSetRemoteSubSurface.invoke(TRTCCloud.sharedInstance(mContext), playURL.remoteUserId, surface);
        } catch (Exception e) {
            apiError("setSurface fail. e: " + e);
        }
    }

    /**
     * Same dispatch as setSurface for the size. Unbinding sends 0 by 0.
     */
    private void setSurfaceSize(int width, int height) {
        apiLog("setSurfaceSize width: " + width + ", height: " + height);
        TXLiveUtils.TRTCPlayURL playURL = mTRTCPlayURL;
        if (TXLiveUtils.TRTCPlayURL.isInvalidURL(playURL)) {
            apiError("setSurfaceSize fail. player don't start yet.");
            return;
        }
        try {
            if (playURL.isMainStream())
                mSetRemoteSurfaceSize.invoke(TRTCCloud.sharedInstance(mContext), playURL.remoteUserId, width, height);
            else
                mSetRemoteSubSurfaceSize.invoke(TRTCCloud.sharedInstance(mContext), playURL.remoteUserId, width, height);
        } catch (Exception e) {
            apiError("setSurfaceSize fail. e: " + e);
        }
    }

    /**
     * The new Surface is handed to the engine before the old one is released, so the engine is
     * never left holding a released surface. A null texture clears mTextureSurface and releases
     * the previous one.
     */
    private void setTextureSurface(SurfaceTexture surfaceTexture) {
        Surface oldSurface = mTextureSurface;
        mTextureSurface = surfaceTexture != null ? new Surface(surfaceTexture) : null;
        setSurface(mTextureSurface);
        if (oldSurface != null) oldSurface.release();
    }

    /**
     * A TextureView takes precedence. For both view kinds, a surface that already exists is pushed
     * at once with the view's current width and height. Otherwise the registered callback pushes
     * it when it is created.
     */
    private void bindRenderView() {
        TextureView activeTextureView = mTextureView;
        SurfaceView activeSurfaceView = mSurfaceView;
        if (activeTextureView != null) {
            activeTextureView.setSurfaceTextureListener(this);
            SurfaceTexture surfaceTexture = activeTextureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                apiLog("bindRenderView surface texture is valid, set into player.");
                setTextureSurface(surfaceTexture);
                setSurfaceSize(activeTextureView.getWidth(), activeTextureView.getHeight());
            }

        } else if (activeSurfaceView != null) {
            activeSurfaceView.getHolder().addCallback(this);
            Surface surface = activeSurfaceView.getHolder().getSurface();
            if (surface.isValid()) {
                apiLog("bindRenderView surface is valid, set into player.");
                setSurface(surface);
                setSurfaceSize(activeSurfaceView.getWidth(), activeSurfaceView.getHeight());
            }
        }
    }

    /**
     * Both view kinds are checked separately, so a stale SurfaceView is also detached when a
     * TextureView is set.
     */
    private void unbindRenderView() {
        TextureView activeTextureView = mTextureView;
        SurfaceView activeSurfaceView = mSurfaceView;
        if (activeTextureView != null) {
            apiLog("unbindRenderView unbind texture view.");
            activeTextureView.setSurfaceTextureListener(null);
            setTextureSurface(null);
            setSurfaceSize(0, 0);
        }
        if (activeSurfaceView != null) {
            apiLog("unbindRenderView unbind surface view.");
            activeSurfaceView.getHolder().removeCallback(this);
            setSurface(null);
            setSurfaceSize(0, 0);
        }
    }

    // MARK:- TextureView.SurfaceTextureListener
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Replaces the wrapped Surface, then sends the size. The size is sent even if the texture
        // is null.
        apiLog("onSurfaceTextureAvailable surface: " + surface + ", width: " + width + ", height: " + height);
        if (surface != null) {
            setTextureSurface(surface);
        }
        setSurfaceSize(width, height);
    }

    /**
     * Only the size changes; the wrapped Surface stays the same.
     */
    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        apiLog("onSurfaceTextureSizeChanged surface: " + surface + ", width: " + width + ", height: " + height);
        setSurfaceSize(width, height);
    }

    /**
     * Releases the wrapping Surface after sending null. Returning false tells TextureView not to
     * release the SurfaceTexture after this callback.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        apiLog("onSurfaceTextureDestroyed surface: " + surface);
        setTextureSurface(null);
        return false;
    }

    /**
     * Per-frame callback that only logs.
     */
    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        apiLog("onSurfaceTextureUpdated surface: " + surface);
    }

    // MARK:- SurfaceHolder.Callback
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the surface is set here; its size arrives in surfaceChanged.
        if (holder != null) {
            apiLog("surfaceCreated holder: " + holder + ", surface: " + holder.getSurface());
            setSurface(holder.getSurface());
        }
    }

    /**
     * The format argument is logged but not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        apiLog("surfaceChanged holder: " + holder + ", format: " + format + ", width: " + width + ", height: " + height);
        setSurfaceSize(width, height);
    }

    /**
     * Detaches output from the engine before the holder's surface is destroyed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        apiLog("surfaceDestroyed holder: " + holder);
        setSurface(null);
    }
}
