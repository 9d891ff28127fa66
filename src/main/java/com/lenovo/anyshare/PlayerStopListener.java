package com.lenovo.anyshare;

import android.os.Bundle;

/**
 * Hears a player's events (codes -99xxx, -2xx, -300).
 */
public interface PlayerStopListener {
    void onPlayerEvent(int eventCode, Bundle bundle);
}
