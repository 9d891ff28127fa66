package com.lenovo.anyshare;

import android.os.Bundle;

/**
 * Hears a player's errors (codes -88xxx, -400).
 */
public interface PlayerEventListener {
    void onErrorEvent(int eventCode, Bundle bundle);
}
