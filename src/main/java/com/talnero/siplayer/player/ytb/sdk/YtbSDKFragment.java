/*
 * Wraps the YouTube Android Player API support fragment as a PlayerFragment, turning YouTube
 * playback and state callbacks into integer state codes and PlayerEventCallback events.
 * Initialization starts from onStart or startPlayer with the "apiKey" argument.
 * onInitializationSuccess stores the player, installs its listeners and, on a fresh start, loads
 * the "videoId" argument. Every state change goes through setPlayerState. release, run from
 * onSaveInstanceState and onDestroyView, sets state -20, clears the flags so initialization can
 * run again, and frees the player.
 */
package com.talnero.siplayer.player.ytb.sdk;

import android.os.Bundle;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.WebViewUpdateHelper;
import com.lenovo.anyshare.PlayerFragment;
import com.lenovo.anyshare.PlayerEventCallback;
import com.talnero.core.lang.ObjectStore;
import com.talnero.siplayer.player.base.PlayerException;

public class YtbSDKFragment extends YouTubePlayerSupportFragment implements
        YouTubePlayer.OnInitializedListener, PlayerFragment {

    private static final String TAG = "YtbSDKFragment";

    private String videoId, apiKey;

    /**
     * fullscreen follows only the player's fullscreen callback, not setFullScreen requests;
     * seeking is set by onSeekTo and cleared when buffering ends or on release.
     */
    private boolean fullscreen, seeking;

    /**
     * Video id read from the "videoId" argument when loading; it is also used in log lines.
     */
    private String id;

    private boolean loaded;
    @Nullable
    private YouTubePlayer player;
    @Nullable
    private PlayerEventCallback listener;

    /**
     * States set in this class: 0 initially, 3 after loadVideo, 4 on onLoaded, 40 playing, 50 from
     * handlePause, 60 from handleStop, 70 on video end, -10 after an error, -20 after release.
     */
    private int playerState = 0;
    /**
     * Guards against a second initialize call while one is already pending.
     */
    private boolean initStarted = false;
    /**
     * Start offset passed to loadVideo; it is cast to int there.
     */
    private long startTimeMillis = 0;
    /**
     * Set by release and consumed by the next onPlaying callback.
     */
    private boolean resumePending;

    public YtbSDKFragment() {
        seeking = false;
        loaded = false;

        initStarted = false;
        startTimeMillis = 0;
        resumePending = false;

        Bundle arguments = getArguments();
        if (arguments != null) {
            videoId = arguments.getString("videoId");
            apiKey = arguments.getString("apiKey");
        }

        fullscreen = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps this fragment instance across configuration changes, so fields such as playerState
        // persist while the player itself is released.
        setRetainInstance(true);
    }

    public YouTubePlayer getPlayer() {
        return player;
    }

    public void startPlayer() {
        initPlayer();
    }

    /**
     * initStarted is cleared by release, so initialize runs at most once per player.
     */
    private void initPlayer() {
        Logger.debug(TAG, "initPlayer:playerState-->" + playerState);
        if (!initStarted) {
            initStarted = true;
            Bundle arguments = getArguments();
            if (arguments != null) {
                apiKey = arguments.getString("apiKey");
            }
            initialize(apiKey, this);
        }
    }

    @Override
    public void setFullScreen(boolean isFullScreen) {
        // Ignored when there is no player or the state is 60, -20 or -10; exceptions from the
        // player are reported, not thrown.
        if (player != null
                && playerState != 60
                && playerState != -20
                && playerState != -10
        ) {
            try {
                player.setFullscreen(isFullScreen);
            } catch (Throwable e) {
                StatsReporter.reportException(ObjectStore.getContext(), e);
            }
        }
    }

    @Override
    public boolean isFullScreen() {
        return fullscreen;
    }

    /**
     * State 40 is playing.
     */
    @Override
    public boolean isPlaying() {
        return playerState == 40;
    }

    @Override
    public long getPosition() {
        // Returns 0 unless a player exists and the state is not 0, 1, -10, -20, 3 or 4. For
        // example, state 40 reads the player's time, while state 3 returns 0. A throwing call also
        // yields 0.
        if (player != null
                && playerState != 0
                && playerState != 1
                && playerState != -10
                && playerState != -20
                && playerState != 3
                && playerState != 4) {
            try {
                return player.getCurrentTimeMillis();
            } catch (Throwable e) {
                StatsReporter.reportException(ObjectStore.getContext(), e);
            }
        }

        return 0;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Because release clears both player and initStarted, the next onStart begins a new
        // initialization.
        release();
        Logger.debug(TAG, "onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        Logger.debug(TAG, "onInitializationSuccess() :playerState-->" + playerState);

        // Results arriving after the activity is gone are dropped, leaving player null.
        if (!WebViewUpdateHelper.isActivityAlive(getActivity())) {
            return;
        }

        loaded = true;

        if (listener != null) {
            // Fires on initialization success, before any video has been loaded.
            listener.onFirstFrame();
        }

        this.player = player;
        // Listeners are installed before loadVideo below, so the loading callbacks reach them.
        this.player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);

        this.player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
            @Override
            public void onPlaying() {
                Logger.debug(TAG, "onPlaying():playerState-->" + playerState + "\tid" + id);
                if (listener != null && YtbSDKFragment.this.player != null) {
                    setPlayerState(40);
                }
                // Only the first onPlaying after a release clears the flag and reports
                // onCompletion.
                if (resumePending) {
                    resumePending = false;
                    if (listener != null) {
                        listener.onCompletion();
                    }
                }
            }

            @Override
            public void onPaused() {
                Logger.debug(TAG, "onPaused():playerState-->" + playerState + "\tid" + id);

                handlePause();
            }

            @Override
            public void onStopped() {
                Logger.debug(TAG, "onStopped():playerState-->" + playerState + "\tid" + id);

                handleStop();
            }

            @Override
            public void onBuffering(boolean isBuffering) {
                Logger.debug(TAG, "onBuffering() " + isBuffering + ":playerState-->" + playerState + "\tid" + id);
                if (listener != null && YtbSDKFragment.this.player != null) {
                    // Buffering start maps to onStart. Buffering end sets 40 and calls onStop, and
                    // after a seek also calls onPrepared once. For example, onSeekTo then
                    // onBuffering(false) gives onStop followed by onPrepared.
                    if (isBuffering) {
                        listener.onStart();
                    } else {
                        setPlayerState(40);
                        listener.onStop();
                        if (seeking) {
                            seeking = false;
                            if (listener != null) {
                                listener.onPrepared();
                            }
                        }
                    }
                }
            }

            @Override
            public void onSeekTo(int newPositionMillis) {
                Logger.debug(TAG, "onSeekTo() " + newPositionMillis + ":playerState-->" + playerState + "\tid" + id);
                // Set even without a listener, so the next buffering end still reports onPrepared.
                seeking = true;
                if (listener != null && YtbSDKFragment.this.player != null) {
                    // Passes the position before the jump and the target, both in milliseconds.
                    listener.onProgress(YtbSDKFragment.this.player.getCurrentTimeMillis(), newPositionMillis);
                }
            }
        });

        this.player.setPlayerStateChangeListener(new YouTubePlayer.PlayerStateChangeListener() {
            @Override
            public void onLoading() {

            }

            @Override
            public void onLoaded(String loadedVideoId) {
                loaded = false;
                // getPosition still returns 0 in state 4.
                setPlayerState(4);
            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onVideoStarted() {
                Logger.debug(TAG, "onVideoStarted() :playerState-->" + playerState + "\tid" + id);
            }

            @Override
            public void onVideoEnded() {
                Logger.debug(TAG, "onVideoEnded() :playerState-->" + playerState + "\tid" + id);
                // handlePause and handleStop leave state 70 alone, since they act only from 40, 2
                // or 50.
                setPlayerState(70);
            }

            @Override
            public void onError(YouTubePlayer.ErrorReason errorReason) {
                Logger.debug(TAG, "onError() " + errorReason.name() + ":playerState-->" + playerState + "\tid" + id);
                // Code 310 carries the reason name; reportError then sets -10, which also blocks
                // setFullScreen and getPosition.
                reportError(310, errorReason.name());
            }
        });

        this.player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
            @Override
            public void onFullscreen(boolean isFullscreen) {
                Logger.debug(TAG, "onFullscreen() " + isFullscreen);
                fullscreen = isFullscreen;
                if (listener != null) {
                    listener.onFullScreenChanged(fullscreen);
                }
            }
        });

        // A restored player keeps its video, so loading only happens on a fresh start.
        if (!wasRestored) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                id = arguments.getString("videoId");
            }
            // If the arguments are absent, id keeps its previous value.
            this.player.loadVideo(id,(int) startTimeMillis);
            setPlayerState(3);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
        Logger.debug(TAG, "onInitializationFailure() :playerState-->" + playerState);

        if (!WebViewUpdateHelper.isActivityAlive(getActivity())) {
            return;
        }

        // initStarted stays true here, so initPlayerIfNeeded will not retry until release clears
        // it.
        this.player = null;

        if (listener != null) {
            listener.onError(390, youTubeInitializationResult.name());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Starts initialization only when no player exists and none is pending.
        initPlayerIfNeeded();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.debug(TAG, "onDestroyView:playerState-->" + playerState);
        release();
    }

    @MainThread
    public void release() {
        // Flags and state -20 are set before the player is freed. Because setPlayerState notifies
        // only while player is non-null, the listener hears -20 only if a player still existed.
        resumePending = true;
        Logger.debug(TAG, "release:playerState-->" + playerState);
        loaded = false;
        seeking = false;
        initStarted = false;
        setPlayerState(-20);
        if (player == null) {
            return;
        }

        try {
            // If release throws, the player field stays set and the exception is reported.
            player.release();
            this.player = null;
        } catch (Throwable e) {
            StatsReporter.reportException(ObjectStore.getContext(), e);
        }
    }

    /**
     * Unlike initPlayer, needs non-null arguments and no existing player.
     */
    private void initPlayerIfNeeded() {
        // When the arguments are missing, initStarted stays false, so a later onStart tries again.
        if (player == null && !initStarted) {
            Bundle arguments = getArguments();
            if (arguments != null) {
                initStarted = true;
                initialize(
                        arguments.getString("apiKey"),
                        this
                );
            }
        }
    }

    private void setPlayerState(int playerState) {
        // The state is always stored, but notification needs both a listener and a player.
        this.playerState = playerState;

        if (listener != null && player != null) {
            listener.onStateChanged(this.playerState);
        }
    }

    private void reportError(int error, String exception) {
        if (listener != null) {
            // The listener receives the exception before the state changes to -10.
            listener.onException(PlayerException.createException(error, exception));
        }
        setPlayerState(-10);
    }

    private void handlePause() {
        if (listener != null && player != null) {
            // Only 40 or 2 move to 50; a pause in state 3, for instance, is ignored.
            if (40 == playerState
                    || 2 == playerState
            ) {
                setPlayerState(50);
            }
        }
    }

    private void handleStop() {
        if (listener != null && player != null) {
            // Stops from 40, 2 or 50 move to 60; other states are left unchanged.
            if (40 == playerState
                    || 2 == playerState
                    || 50 == playerState
            ) {
                setPlayerState(60);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.debug(TAG, "onResume");
    }
}
