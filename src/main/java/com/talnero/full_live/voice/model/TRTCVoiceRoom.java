/*
 * A voice room kept as one instance per process and built from the application context. Room calls
 * are forwarded to the shared TRTCLiveRoom, which is looked up again on each call. The microphone
 * is switched directly on the shared TRTCCloud. exitRoom stops local audio before it leaves the
 * room. connectIM adds the seat listeners only to a session that exists when the call returns.
 */
package com.talnero.full_live.voice.model;

import android.content.Context;

import com.lenovo.anyshare.FollowListener;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.Session;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.model.impl.room.impl.TXRoomService;

/**
 * The voice chat room: the live room's audio part plus the microphone and the seat notices of the
 * room session.
 */
public class TRTCVoiceRoom {

    /**
     * Created lazily under the class lock. destroySharedInstance only drops this reference, so the
     * next sharedInstance call builds a new wrapper; it does not stop audio or leave the room.
     */
    private static TRTCVoiceRoom sInstance;

    private final Context mContext;

    public static synchronized TRTCVoiceRoom sharedInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so that the singleton does not hold on to the
            // caller's activity.
            sInstance = new TRTCVoiceRoom(context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        sInstance = null;
    }

    private TRTCVoiceRoom(Context context) {
        mContext = context;
    }

    /**
     * Not cached, so every call uses whatever TRTCLiveRoom.sharedInstance returns at that moment.
     */
    private TRTCLiveRoom liveRoom() {
        return TRTCLiveRoom.sharedInstance(mContext);
    }

    public void setDelegate(TRTCVoiceRoomDelegate delegate) {
        liveRoom().setDelegate(delegate);
    }

    public void login(int sdkAppId, String userId, String userSig, TRTCLiveRoomCallback.ActionCallback callback) {
        liveRoom().login(sdkAppId, userId, userSig, callback);
    }

    public void enterVoiceRoom(int roomId, String ownerId, int role, TRTCLiveRoomCallback.ActionCallback callback) {
        liveRoom().enterVoiceRoom(roomId, ownerId, role, callback);
    }

    public void exitRoom(TRTCLiveRoomCallback.ActionCallback callback) {
        // Local audio is stopped first, so capture has ended by the time the live room is asked to
        // leave.
        stopMicrophone();
        liveRoom().exitRoom(callback);
    }

    /**
     * Connects the room session and adds the seat listeners to it: who leaves a seat, and the mute
     * state of each seat.
     */
    public void connectIM(final TRTCLiveRoomCallback.ActionCallback callback, final FollowListener seatExitListener,
                          final RoomEventListener seatMuteListener) {
        liveRoom().connectIM(callback);
        // Read right after connectIM returns. If the session is still null here, neither listener
        // is added and nothing tries again.
        Session session = TXRoomService.getInstance().mSession;
        if (session != null) {
            session.addFollowListener(seatExitListener);
            session.addStatusListener(seatMuteListener);
        }
    }

    public void startMicrophone() {
        // Goes straight to TRTCCloud rather than through the live room, so it does not depend on
        // the room's own state.
        TRTCCloud.sharedInstance(mContext).startLocalAudio();
    }

    public void stopMicrophone() {
        TRTCCloud.sharedInstance(mContext).stopLocalAudio();
    }

    public void muteRemoteAudio(String userId, boolean mute) {
        liveRoom().muteRemoteAudio(userId, mute);
    }

    public TXAudioEffectManager getAudioEffectManager() {
        return liveRoom().getAudioEffectManager();
    }
}
