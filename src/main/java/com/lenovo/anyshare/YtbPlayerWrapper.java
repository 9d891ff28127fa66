/*
 * Sits between the YouTube player fragment and the base wrapper's listeners. Its inner event
 * listener receives player callbacks, starts or stops a playback timer on certain state codes, and
 * forwards each event through the base class notify methods. The timer calls back into the same
 * listener, whose onResume reports the position only while the state counts as playable. A player
 * error also marks the shared config unavailable.
 */
package com.lenovo.anyshare;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talnero.siplayer.player.base.PlayerException;
import com.talnero.siplayer.player.ytb.sdk.YtbSDKFragment;

/**
 * Ytb SDK 播放器的监听、事件分发、中间控制层
 */
public class YtbPlayerWrapper extends BasePlayerWrapper {

    private Context context;
    /**
     * May be null; each accessor below checks it before use.
     */
    private PlayerFragment player;
    private PlayerConfig config;
    private PlayerEventListener eventListener;
    private PlayerListeners.PlayerViewListener stateListener;
    /**
     * The timer is given the event listener, so its callbacks, onResume included, arrive in that
     * listener.
     */
    private PlaybackTimer timer;
    private String sourceUrl;

    public YtbPlayerWrapper(Context context, PlayerConfig config) {
        this.context = context;
        this.config = config;
        this.eventListener = new PlayerEventListener();
        this.stateListener = new PlayerStateListener();
        this.timer = new PlaybackTimer(eventListener);
        this.sourceUrl = null;
    }

    public boolean isSdkPlayer() {
        return player instanceof YtbSDKFragment;
    }

    public boolean isWebPlayer() {
        return player instanceof YtbWebFragment;
    }

    public boolean isPlaying() {
        // Exceptions thrown by the fragment are swallowed and reported as not playing.
        try {
            return player != null && player.isPlaying();
        }catch (Exception e){}
        return false;
    }

    public void setFullScreen(boolean full) {
        try {
            if(player != null) {
                player.setFullScreen(full);
            }
        }catch (Exception e){

        }
    }

    public PlayerFragment getPlayer() {
        return player;
    }

    public long getPosition() {
        return player != null ? player.getPosition() : 0;
    }

    /**
     * Playable means a player exists and the current state is none of 70, -10, 1 or 60. For
     * example, state 4 is playable and state 60 is not.
     */
    private boolean isPlayable() {
        if (player != null) {
            int state = getState();
            return state != 70
                    && state != -10
                    && state != 1
                    && state != 60;
        }
        return false;
    }

    class PlayerEventListener implements PlayerEventCallback, PlaybackTimer.PlaybackTimerCallback {

        private PlayerEventListener() {}

        @Override
        public void onStateChanged(@NonNull int state) {
            // Codes 4 and 40 start the timer, 60 and -20 stop it, and any other code leaves it
            // alone. Every code is then forwarded unchanged.
            switch (state) {
                case 4:
                case 40:
                    timer.start();
                    break;
                case 60:
                    timer.stop();
                    break;
                case -20:
                    timer.stop();
                    break;
            }
            notifyStateChanged(state);
        }

        @Override
        public void onStart() {
            notifyStart();
        }

        @Override
        public void onStop() {
            notifyStop();
        }

        @Override
        public void onProgress(long position, long duration) {
            notifyProgress(position, duration);
        }

        @Override
        public void onPrepared() {
            // The prepared event carries the current position, which is 0 when no player is set.
            notifyPrepared(getPosition());
        }

        @Override
        public void onCompletion() {
            notifyCompletion();
        }

        @Override
        public void onException(Exception e) {
            notifyException(e);
        }

        @Override
        public void onFullScreenChanged(boolean isFullScreen) {
            notifyFullScreenChanged(isFullScreen);
        }

        @Override
        public void onFirstFrame() {
            // The first frame is reported as state 1, which isPlayable treats as not playable.
            notifyStateChanged(1);
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            // Clearing availability changes the shared config, so later availability reads return
            // false until something sets it again.
            config.setAvailable(false);
            notifyException(PlayerException.createException(errorCode));
        }

        @Override
        public void onResume() {
            // Only playable states report a position, so timer ticks during the excluded states
            // are dropped.
            if(isPlayable()) {
                notifyPosition(getPosition());
            }
        }

    }

    class PlayerStateListener implements PlayerListeners.PlayerViewListener {

        private PlayerStateListener() {}

    }

}
