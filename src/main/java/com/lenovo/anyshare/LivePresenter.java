package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

/**
 * Receives taps on a user (a name in the message list, a leaderboard row) in a live room.
 */
public interface LivePresenter {
    void onUserClick(User user);
}
