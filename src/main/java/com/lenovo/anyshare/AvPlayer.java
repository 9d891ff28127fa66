package com.lenovo.anyshare;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.talnero.core.lang.ObjectStore;

/**
 * The voice room's player: sound only, so it renders nowhere.
 */
public class AvPlayer extends PlayerCoreWrapper {

    // Set by createPlayer, which runs in the base constructor; no initializer, so it is kept.
    private PlayerCore core;

    @Override
    protected PlayerCore createPlayer() {
        core = new PlayerCore(ObjectStore.getContext());
        return core;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void prepareDataSource(DataSource dataSource) {
    }

    @Override
    protected void handlePlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    protected void handleErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    protected void handleReceiverEvent(int eventCode, Bundle bundle) {
    }

    public void setDataSource(DataSource dataSource) {
        playDataSource(dataSource, false);
    }

    public void play() {
        start();
    }

    public void stop() {
        core.stop();
    }

    /**
     * The decoder's state (see BasePlayer).
     */
    public int getState() {
        return core.getPlayState();
    }

    public void release() {
        destroy();
    }
}
