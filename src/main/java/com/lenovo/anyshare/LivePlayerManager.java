package com.lenovo.anyshare;

import android.os.Bundle;

import com.talnero.core.lang.ObjectStore;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The one player that every live room plays through, so that a room keeps playing while it moves
 * between its containers and the floating window; the room's mode (1 live, 2 game); and whether
 * the floating window shows it. Closing the window hands the player back to the room.
 */
public class LivePlayerManager {

    /**
     * Hears the floating window: its play reports, its closing (isExit: the user closed it) and a
     * tap on its close button.
     */
    public interface WindowPlayListener {
        void onPlayEvent(Bundle bundle);

        void onWindowClosed(boolean isExit);

        void onCloseClick();
    }

    private static final LivePlayerManager instance = new LivePlayerManager();

    private final CopyOnWriteArrayList<WindowPlayListener> windowPlayListeners = new CopyOnWriteArrayList<>();
    private PlayerCore playerCore;
    private int mode;
    private volatile boolean windowShowing;

    public static LivePlayerManager getInstance() {
        return instance;
    }

    public synchronized void init() {
        if (playerCore == null) {
            playerCore = new PlayerCore(ObjectStore.getContext());
        }
    }

    public synchronized PlayerCore getPlayerCore() {
        init();
        return playerCore;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getGameMode() {
        return mode;
    }

    public boolean isWindowShowing() {
        return windowShowing;
    }

    public void setWindowShowing(boolean showing) {
        if (windowShowing && !showing) {
            onWindowClosed(false);
        } else {
            windowShowing = showing;
        }
    }

    /**
     * The floating window closed (isExit: the user closed it), so the rooms take the player back.
     */
    public void onWindowClosed(boolean isExit) {
        windowShowing = false;
        for (WindowPlayListener listener : windowPlayListeners) {
            listener.onWindowClosed(isExit);
        }
    }

    public void onCloseClick() {
        for (WindowPlayListener listener : windowPlayListeners) {
            listener.onCloseClick();
        }
    }

    public void addWindowPlayListener(WindowPlayListener listener) {
        windowPlayListeners.add(listener);
    }

    public void removeWindowPlayListener(WindowPlayListener listener) {
        windowPlayListeners.remove(listener);
    }
}
