package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

/**
 * Listener for a user leaving a seat.
 */
public interface FollowListener extends BaseListener {
    void onExitSeat(String roomId, String streamId, User user, long seatIndex);
}
