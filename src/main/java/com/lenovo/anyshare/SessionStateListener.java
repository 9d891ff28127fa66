package com.lenovo.anyshare;

import com.telrevan.live.proto.AnchorChangeLiveStatusNotice;

/**
 * Listener for the anchor leaving the room for a while and coming back.
 */
public interface SessionStateListener extends BaseListener {
    void onAnchorChangeLiveStatusNotice(AnchorChangeLiveStatusNotice notice);
}
