package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.SurfaceView;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.models.UserInfo;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.rtc.RtcStubServer;

/**
 * Stand-in for the Agora RTC engine (native audio and video, not available on the JVM). It keeps
 * the state the calls set, gives each user account a numeric id, and answers joining, leaving,
 * CDN publishing and media relay through the event handlers on the main thread. No audio or video
 * is captured, sent or drawn. With the RTC stand-in server set (stubs.rtc.RtcStubServer), the
 * channel, its other users and the media relays are the server's, shared with other devices: the
 * users that come into sight (the channel's own, and those of a relay's source channel in its
 * destination) are reported with their accounts and leave again as they go, and a transcoded CDN
 * stream carries the transcoding's extra info (userConfigExtraInfo) as its SEI, sent to the
 * stream's players once a second while it is published.
 */
public class RtcEngine {

    private static RtcEngine sInstance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IRtcEngineEventHandler> handlers = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> accountUids = new HashMap<>();
    private final Set<String> publishUrls = new HashSet<>();
    private final Set<String> transcodedUrls = new HashSet<>();
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private final Map<String, String> parameters = new HashMap<>();
    private String channel;
    private int localUid;
    private long joinTime;
    private int channelProfile;
    private int clientRole;
    private boolean videoEnabled;
    private boolean previewing;
    private boolean localAudioMuted;
    private boolean beautyEnabled;
    private BeautyOptions beautyOptions;
    private VideoEncoderConfiguration videoConfig;
    private VideoCanvas localCanvas;
    private LiveTranscoding transcoding;
    private ChannelMediaRelayConfiguration relayConfig;
    private int volumeIndicationInterval;
    private RtcStubServer.Link link;
    private final Runnable seiSender = this::sendSei;

    /**
     * Returns the one engine of the app, which reports to every handler it was created with; an
     * App ID is required.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("appId is empty");
        }
        if (sInstance == null) {
            sInstance = new RtcEngine();
        }
        if (handler != null && !sInstance.handlers.contains(handler)) {
            sInstance.handlers.add(handler);
        }
        return sInstance;
    }

    private void post(final Event event) {
        mainHandler.post(() -> {
            for (IRtcEngineEventHandler handler : handlers) {
                event.send(handler);
            }
        });
    }

    private interface Event {
        void send(IRtcEngineEventHandler handler);
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            sInstance.mainHandler.removeCallbacksAndMessages(null);
            if (sInstance.link != null) {
                sInstance.link.close();
            }
            sInstance = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Takes a JSON object of parameters; returns -2 when it is not one.
     */
    public int setParameters(String json) {
        try {
            org.json.JSONObject object = new org.json.JSONObject(json);
            java.util.Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                parameters.put(key, String.valueOf(object.get(key)));
            }
            return 0;
        } catch (org.json.JSONException e) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
    }

    public int setChannelProfile(int profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        videoConfig = config;
        return 0;
    }

    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        beautyEnabled = enabled;
        beautyOptions = options;
        return 0;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /**
     * Joins with a numeric id (0 lets the engine pick one); returns -3 while already in a channel.
     */
    public int joinChannel(String token, String channelName, String optionalInfo, int uid) {
        if (TextUtils.isEmpty(channelName)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -Constants.ERR_NOT_READY;
        }
        int id = uid != 0 ? uid : (int) (SystemClock.uptimeMillis() & 0x7fffffff) | 1;
        join(channelName, id, String.valueOf(id));
        return 0;
    }

    /**
     * Joins under an account name, which is registered to a numeric id first.
     */
    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (TextUtils.isEmpty(channelName) || TextUtils.isEmpty(userAccount)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return -Constants.ERR_NOT_READY;
        }
        final int uid = uidOf(userAccount);
        post(handler -> handler.onLocalUserRegistered(uid, userAccount));
        join(channelName, uid, userAccount);
        return 0;
    }

    private void join(final String channelName, final int uid, String account) {
        channel = channelName;
        localUid = uid;
        joinTime = SystemClock.elapsedRealtime();
        post(handler -> handler.onJoinChannelSuccess(channelName, uid, 0));
        if (link != null) {
            link.close();
        }
        link = RtcStubServer.Link.connect(this::onServer);
        if (link != null) {
            link.send("join", channelName, String.valueOf(uid), account);
        }
    }

    /** A user came into sight ("joined UID ACCOUNT") or went ("offline UID"). */
    private void onServer(String[] words) {
        final int uid = Integer.parseInt(words[1]);
        if (words[0].equals("joined")) {
            final UserInfo info = new UserInfo();
            info.uid = uid;
            info.userAccount = words[2];
            mainHandler.post(() -> accountUids.put(info.userAccount, uid));
            post(handler -> {
                handler.onUserInfoUpdated(uid, info);
                handler.onUserJoined(uid, 0);
            });
        } else if (words[0].equals("offline")) {
            post(handler -> handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT));
        }
    }

    private void send(String... words) {
        if (link != null) {
            link.send(words);
        }
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinTime) / 1000);
        stats.users = 1;
        channel = null;
        localUid = 0;
        publishUrls.clear();
        transcodedUrls.clear();
        mainHandler.removeCallbacks(seiSender);
        relayConfig = null;
        send("leave");
        post(handler -> handler.onLeaveChannel(stats));
        return 0;
    }

    /**
     * Fills info for a registered account; returns -2 for an unknown one.
     */
    public int getUserInfoByUserAccount(String userAccount, UserInfo info) {
        Integer uid = accountUids.get(userAccount);
        if (uid == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        info.uid = uid;
        info.userAccount = userAccount;
        return 0;
    }

    /**
     * Only in a channel; the CDN publish is reported running through the handler.
     */
    public int addPublishStreamUrl(final String url, boolean transcodingEnabled) {
        if (TextUtils.isEmpty(url)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return -Constants.ERR_NOT_READY;
        }
        publishUrls.add(url);
        if (transcodingEnabled) {
            transcodedUrls.add(url);
            sendSei();
        }
        post(handler -> handler.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_RUNNING, 0));
        return 0;
    }

    public int removePublishStreamUrl(final String url) {
        if (TextUtils.isEmpty(url)) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        transcodedUrls.remove(url);
        if (publishUrls.remove(url)) {
            post(handler -> handler.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_IDLE, 0));
        }
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        if (transcoding == null) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        this.transcoding = transcoding;
        post(IRtcEngineEventHandler::onTranscodingUpdated);
        sendSei();
        return 0;
    }

    /**
     * The transcoded streams' SEI, once now and then every second while they carry extra info; a
     * stream is named by its address's last path part.
     */
    private void sendSei() {
        mainHandler.removeCallbacks(seiSender);
        if (transcoding == null || TextUtils.isEmpty(transcoding.userConfigExtraInfo) || transcodedUrls.isEmpty()) {
            return;
        }
        String sei = Base64.getEncoder().encodeToString(transcoding.userConfigExtraInfo.getBytes(StandardCharsets.UTF_8));
        for (String url : transcodedUrls) {
            String path = url.replaceFirst("[?#].*$", "");
            send("sei", path.substring(path.lastIndexOf('/') + 1), sei);
        }
        mainHandler.postDelayed(seiSender, 1000);
    }

    /**
     * Only in a channel and with a source and at least one destination.
     */
    public int startChannelMediaRelay(ChannelMediaRelayConfiguration config) {
        if (config == null || config.getSrcChannelMediaInfo() == null || config.getDestChannelMediaInfos().isEmpty()) {
            return -Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel == null) {
            return -Constants.ERR_NOT_READY;
        }
        relayConfig = config;
        send("relay", config.getSrcChannelMediaInfo().channelName, String.join(",", config.getDestChannelMediaInfos().keySet()));
        post(handler -> handler.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_RUNNING, 0));
        return 0;
    }

    public int stopChannelMediaRelay() {
        if (relayConfig == null) {
            return -Constants.ERR_NOT_READY;
        }
        relayConfig = null;
        send("unrelay");
        post(handler -> handler.onChannelMediaRelayStateChanged(Constants.RELAY_STATE_IDLE, 0));
        return 0;
    }

    /**
     * Positive numeric accounts keep their number; others get a stable positive id.
     */
    private int uidOf(String account) {
        Integer uid = accountUids.get(account);
        if (uid == null) {
            try {
                uid = Integer.parseInt(account);
            } catch (NumberFormatException e) {
                uid = 0;
            }
            if (uid <= 0) {
                uid = (account.hashCode() & 0x7fffffff) | 1;
            }
            accountUids.put(account, uid);
        }
        return uid;
    }
}
