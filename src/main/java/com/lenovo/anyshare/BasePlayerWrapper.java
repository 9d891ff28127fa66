/*
 * Subclasses report playback through the protected notify methods, which pass each event to every
 * registered listener in the order they were added. notifyStateChanged also records the state that
 * getState returns.
 */
package com.lenovo.anyshare;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the player wrappers: keeps the last state and passes every player event on to the
 * listeners added here.
 */
public abstract class BasePlayerWrapper {
    /**
     * Copy-on-write, so a listener may add or remove listeners inside a callback; the running loop
     * keeps its snapshot, and a listener removed mid-dispatch still hears that event.
     */
    private final List<PlayerEventCallback> listeners = new CopyOnWriteArrayList<>();
    private int state;

    public void addPlayerListener(PlayerEventCallback listener) {
        // Null and an already registered listener (by equals) are ignored, so none hears an event
        // twice.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerListener(PlayerEventCallback listener) {
        listeners.remove(listener);
    }

    public int getState() {
        // 0 until the first notifyStateChanged.
        return state;
    }

    protected void notifyStateChanged(int state) {
        // Stored before the callbacks, so a listener calling getState sees the new value.
        this.state = state;
        for (PlayerEventCallback listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    protected void notifyStart() {
        for (PlayerEventCallback listener : listeners) {
            listener.onStart();
        }
    }

    protected void notifyStop() {
        for (PlayerEventCallback listener : listeners) {
            listener.onStop();
        }
    }

    protected void notifyProgress(long position, long duration) {
        for (PlayerEventCallback listener : listeners) {
            listener.onProgress(position, duration);
        }
    }

    /**
     * The position is where playback resumes; listeners hear of it as progress.
     */
    protected void notifyPrepared(long position) {
        for (PlayerEventCallback listener : listeners) {
            listener.onPrepared();
            // Duration is 0 here: notifyPrepared(5000) gives each listener onPrepared, then
            // onProgress(5000, 0).
            listener.onProgress(position, 0);
        }
    }

    protected void notifyPosition(long position) {
        for (PlayerEventCallback listener : listeners) {
            listener.onProgress(position, 0);
        }
    }

    protected void notifyCompletion() {
        for (PlayerEventCallback listener : listeners) {
            listener.onCompletion();
        }
    }

    protected void notifyException(Exception exception) {
        for (PlayerEventCallback listener : listeners) {
            listener.onException(exception);
        }
    }

    protected void notifyFullScreenChanged(boolean full) {
        for (PlayerEventCallback listener : listeners) {
            listener.onFullScreenChanged(full);
        }
    }
}
