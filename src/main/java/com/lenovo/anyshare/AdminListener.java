package com.lenovo.anyshare;

import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.User;

/**
 * Listener for changes of the linked users on the seats.
 */
public interface AdminListener extends BaseListener {
    void onLinkerChange(User user, long seatIndex, LinkerChangeStatus status, MsgStyle msgStyle);
}
