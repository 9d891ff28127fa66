package io.agora.rtc.live;

import io.agora.rtc.Constants;

import java.util.ArrayList;

/**
 * Stand-in for the Agora RTC SDK's CDN mixing layout (native SDK, not available on the JVM): the
 * output size, where each user's video goes, and the user's extra info that the output stream's SEI
 * carries to the CDN players.
 */
public class LiveTranscoding {

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int zOrder;
        public int audioChannel;
    }

    public int width = 360;
    public int height = 640;
    public String userConfigExtraInfo;
    private final ArrayList<TranscodingUser> transcodingUsers = new ArrayList<>();

    public int addUser(TranscodingUser user) {
        if (user == null || user.uid == 0) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        transcodingUsers.add(user);
        return 0;
    }

    public ArrayList<TranscodingUser> getUsers() {
        return transcodingUsers;
    }
}
