package com.lenovo.anyshare;

import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.User;

/**
 * Listener for the mute state of one seat.
 */
public interface RoomEventListener extends BaseListener {
    void onSingleSilentChange(User user, boolean silent, MsgStyle msgStyle);
}
