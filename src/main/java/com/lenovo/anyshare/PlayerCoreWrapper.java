/*
 * Wraps a PlayerCore built by the subclass and fans its player, error and receiver events out in
 * two stages: first the subclass's handle method, then every registered external listener in
 * registration order. The wrapper binds its listeners to the player only when a data source is
 * played. Playback, rendering and commands are delegated straight to the player. destroy clears
 * the listener lists, releases the receiver group and then destroys the player.
 */
package com.lenovo.anyshare;

import android.os.Bundle;
import android.view.ViewGroup;

import com.kk.taurus.playerbase.entity.DataSource;

import java.util.ArrayList;
import java.util.List;

public abstract class PlayerCoreWrapper {

    private PlayerCore player;
    /**
     * External listeners for each event kind, kept in registration order; add rejects one equal to
     * a listener already present.
     */
    private List<PlayerStopListener> playerEventListeners;
    private List<PlayerEventListener> errorEventListeners;
    private List<ReceiverEventListener> receiverEventListeners;

    /**
     * Single internal listener set on the player. The subclass hook runs before the external
     * listeners, so it can update state they read.
     */
    private PlayerStopListener playerEventListener = new PlayerStopListener() {
        @Override
        public void onPlayerEvent(int eventCode, Bundle bundle) {
            handlePlayerEvent(eventCode, bundle);
            dispatchPlayerEvent(eventCode, bundle);
        }
    };

    private PlayerEventListener errorEventListener = new PlayerEventListener() {
        @Override
        public void onErrorEvent(int eventCode, Bundle bundle) {
            handleErrorEvent(eventCode, bundle);
            dispatchErrorEvent(eventCode, bundle);
        }
    };

    private ReceiverEventListener receiverEventListener = new ReceiverEventListener() {
        @Override
        public void onReceiverEvent(int eventCode, Bundle bundle) {
            handleReceiverEvent(eventCode, bundle);
            dispatchReceiverEvent(eventCode, bundle);
        }
    };

    /**
     * Because these calls come from the base constructor, createPlayer and init run before the
     * subclass's field initializers and constructor body. init runs after the lists exist, so it
     * may register listeners.
     */
    protected PlayerCoreWrapper() {
        player = createPlayer();
        playerEventListeners = new ArrayList<>();
        errorEventListeners = new ArrayList<>();
        receiverEventListeners = new ArrayList<>();
        init();
    }

    protected abstract void init();

    protected abstract PlayerCore createPlayer();

    /**
     * contains uses equals, so adding an equal listener twice is a no-op and each listener is
     * called once per event.
     */
    public void addPlayerEventListener(PlayerStopListener playerEventListener) {
        if (playerEventListeners.contains(playerEventListener)) {
            return;
        }
        playerEventListeners.add(playerEventListener);
    }

    public boolean removePlayerEventListener(PlayerStopListener playerEventListener) {
        return playerEventListeners.remove(playerEventListener);
    }

    public void addErrorEventListener(PlayerEventListener errorEventListener) {
        if (errorEventListeners.contains(errorEventListener)) {
            return;
        }
        errorEventListeners.add(errorEventListener);
    }

    public boolean removeErrorEventListener(PlayerEventListener errorEventListener) {
        return errorEventListeners.remove(errorEventListener);
    }

    public void addReceiverEventListener(ReceiverEventListener receiverEventListener) {
        if (receiverEventListeners.contains(receiverEventListener)) {
            return;
        }
        receiverEventListeners.add(receiverEventListener);
    }

    public boolean removeReceiverEventListener(ReceiverEventListener receiverEventListener) {
        return receiverEventListeners.remove(receiverEventListener);
    }

    protected abstract void handlePlayerEvent(int eventCode, Bundle bundle);

    protected abstract void handleErrorEvent(int eventCode, Bundle bundle);

    protected abstract void handleReceiverEvent(int eventCode, Bundle bundle);

    /**
     * Iterates the ArrayList with for-each. A listener that adds or removes listeners of the same
     * kind during dispatch makes the iterator throw ConcurrentModificationException.
     */
    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (PlayerStopListener playerEventListener : playerEventListeners) {
            playerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        for (PlayerEventListener errorEventListener : errorEventListeners) {
            errorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    private void dispatchReceiverEvent(int eventCode, Bundle bundle) {
        for (ReceiverEventListener receiverEventListener : receiverEventListeners) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    protected abstract void prepareDataSource(DataSource dataSource);

    /**
     * Runs on every playDataSource and sets the same three internal listeners again. This is the
     * only place the wrapper binds them to the player.
     */
    private void bindPlayerListeners() {
        player.setPlayerEventListener(playerEventListener);
        player.setErrorEventListener(errorEventListener);
        player.setReceiverEventListener(receiverEventListener);
    }

    public ReceiverGroup getReceiverManager() {
        return player.getReceiverManager();
    }

    public void attachTo(ViewGroup container) {
        attachTo(container, true);
    }

    public void attachTo(ViewGroup container, boolean attachToWindow) {
        player.setRenderContainer(container);
    }

    public void playDataSource(DataSource dataSource) {
        playDataSource(dataSource, false);
    }

    /**
     * The subclass prepares the source first. The listeners are bound next, so events raised by
     * setDataSource reach them. Then the source is set and auto-play is configured. The
     * one-argument form passes false.
     */
    public void playDataSource(DataSource dataSource, boolean autoStart) {
        prepareDataSource(dataSource);
        bindPlayerListeners();
        player.setDataSource(dataSource);
        player.setAutoPlay(autoStart);
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public void start() {
        player.start();
    }

    public void pause() {
        player.pause();
    }

    public void stop() {
        player.stop();
    }

    /** The view the video is drawn on. */
    public PlayerCore.RenderHolder getPlayerView() {
        return player.getRenderHolder();
    }

    /**
     * The external lists are cleared first, so events raised while releasing or destroying still
     * reach the subclass handlers but no external listener. The receiver group is released only if
     * the player returns one.
     */
    public void destroy() {
        playerEventListeners.clear();
        errorEventListeners.clear();
        receiverEventListeners.clear();
        ReceiverGroup manager = getReceiverManager();
        if (manager != null) {
            manager.release();
        }
        player.destroy();
    }

    public void sendCommand(int code, Bundle bundle) {
        player.sendCommand(code, bundle);
    }

    public int getPlayerStatus() {
        return player.getPlayState();
    }

}
