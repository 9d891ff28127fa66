package com.talnero.full_live.voice.model;

/**
 * The seat and user data that TRTCVoiceRoomDelegate events carry.
 */
public class TRTCVoiceRoomDef {

    public static class UserInfo {
        public String userId;
        public String userName;
        public String userAvatar;
    }

    public static class SeatInfo {
        public int status;
        public boolean mute;
        public String userId;
    }
}
