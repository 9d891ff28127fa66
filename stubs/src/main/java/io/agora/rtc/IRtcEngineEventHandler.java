package io.agora.rtc;

import io.agora.rtc.models.UserInfo;

/**
 * Stand-in for the Agora RTC SDK's event handler (native SDK, not available on the JVM): the events
 * the project's code handles, each doing nothing unless overridden.
 */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
        public int vad;
        public String channelId;
    }

    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onLocalUserRegistered(int uid, String userAccount) {
    }

    public void onUserInfoUpdated(int uid, UserInfo userInfo) {
    }

    public void onConnectionLost() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onTranscodingUpdated() {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }
}
