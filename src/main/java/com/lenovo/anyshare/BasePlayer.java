package com.lenovo.anyshare;

import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.entity.DataSource;

/**
 * A decoder that a PlayerCore plays through (registered with ServiceRegistry). It keeps a state
 * (-2 ended, -1 error, 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 6
 * complete) and reports its events and errors to the core.
 */
public abstract class BasePlayer {

    private int state;
    private PlayerStopListener playerEventListener;
    private PlayerEventListener errorEventListener;

    public abstract void setDataSource(DataSource dataSource);

    public abstract void setDisplay(SurfaceHolder surfaceHolder);

    public abstract void setSurface(Surface surface);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public void setSpeed(int speed) {
    }

    public abstract boolean isPlaying();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract void start(int msc);

    public void start() {
        start(0);
    }

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void reset();

    public abstract void destroy();

    /**
     * A command from the player's owner (sizes, orientation...).
     */
    public void onPlayerCommand(int code, Bundle bundle) {
    }

    /**
     * Called with each new state.
     */
    public void onStateChanged(int state) {
    }

    public final int getState() {
        return state;
    }

    protected final void updateState(int state) {
        this.state = state;
        onStateChanged(state);
    }

    protected final void submitPlayerEvent(int eventCode, Bundle bundle) {
        PlayerStopListener listener = playerEventListener;
        if (listener != null) {
            listener.onPlayerEvent(eventCode, bundle);
        }
    }

    protected final void submitErrorEvent(int eventCode, Bundle bundle) {
        PlayerEventListener listener = errorEventListener;
        if (listener != null) {
            listener.onErrorEvent(eventCode, bundle);
        }
    }

    void setPlayerEventListener(PlayerStopListener listener) {
        this.playerEventListener = listener;
    }

    void setErrorEventListener(PlayerEventListener listener) {
        this.errorEventListener = listener;
    }
}
