package com.lenovo.anyshare;

import com.telrevan.live.proto.MsgStyle;

/**
 * Listener for the anchor switching audience link requests on or off.
 */
public interface LinkListener extends BaseListener {
    void onAnchorLinkSwitchChange(boolean enabled, MsgStyle msgStyle);
}
