/*
 * View callbacks for a live room: user status and join events, follows, room entry, and switches
 * between full-screen and normal mode with an anchor flag.
 */
package com.lenovo.anyshare;

public interface LiveRoomContract {
    interface LiveRoomView extends LoginViewContract.LiveBaseView {
        void onUserStatusChanged(int userType, String userId, boolean enable, boolean hasFollow);
        void onUserJoined(int inputMessageType, String userName, long timeMillis);
        void onFollowed(String user);
        void onRoomEntered();

        void onModeChanged(boolean isFullScreen, boolean isAnchor);
    }
}
