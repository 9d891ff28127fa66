package com.lenovo.anyshare;

import com.telrevan.live.proto.ChangeGameNotice;

/**
 * Listener for the room switching between the live mode and the game mode.
 */
public interface BannerListener extends BaseListener {
    void onModeChanged(ChangeGameNotice notice);
}
