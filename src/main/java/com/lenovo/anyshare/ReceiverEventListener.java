package com.lenovo.anyshare;

import android.os.Bundle;

/**
 * Hears the events that a player's covers send (a tap on a cover's button, a chosen quality...).
 */
public interface ReceiverEventListener {
    void onReceiverEvent(int eventCode, Bundle bundle);
}
