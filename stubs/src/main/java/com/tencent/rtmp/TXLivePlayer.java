package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.tencent.rtmp.ui.TXCloudVideoView;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.rtc.RtcStubServer;

/**
 * Stand-in for the Tencent LiteAV live player (native decoding, not available on the JVM). It
 * keeps the play state: a start with a URL reports the play-begin event (2004) through the
 * listener on the main thread, and pause, resume and stop change the state. Nothing is fetched,
 * decoded or drawn. With the RTC stand-in server set (stubs.rtc.RtcStubServer), the SEI messages
 * that the stream's publisher sends come as the message event (2012): the stream's SEI JSON, with
 * the publisher's message under "app_data".
 */
public class TXLivePlayer {

    private static final int PLAY_EVT_PLAY_BEGIN = 2004;
    private static final int PLAY_EVT_GET_MESSAGE = 2012;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private ITXLivePlayListener listener;
    private TXCloudVideoView playerView;
    private Surface surface;
    private int surfaceWidth;
    private int surfaceHeight;
    private int renderMode;
    private int volume = 100;
    private String playUrl;
    private boolean playing;
    private RtcStubServer.Link link;

    public TXLivePlayer(Context context) {
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceSize(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Returns 0, or -1 without a URL.
     */
    public int startPlay(String url, int playType) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        playing = true;
        mainHandler.post(() -> {
            if (playing && listener != null) {
                listener.onPlayEvent(PLAY_EVT_PLAY_BEGIN, new Bundle());
            }
        });
        if (link != null) {
            link.close();
        }
        link = RtcStubServer.Link.connect(this::onSei);
        if (link != null) {
            link.send("play", url);
        }
        return 0;
    }

    /**
     * Returns 0, or -1 when nothing plays or the URL is empty.
     */
    public int switchStream(String url) {
        if (!playing || TextUtils.isEmpty(url)) {
            return -1;
        }
        playUrl = url;
        if (link != null) {
            link.send("play", url);
        }
        return 0;
    }

    private void onSei(String[] words) {
        final String message;
        try {
            String sei = new String(Base64.getDecoder().decode(words[1]), StandardCharsets.UTF_8);
            message = new JSONObject().put("app_data", sei).toString();
        } catch (JSONException e) {
            return;
        }
        mainHandler.post(() -> {
            if (playing && listener != null) {
                Bundle event = new Bundle();
                event.putByteArray("EVT_GET_MSG", message.getBytes(StandardCharsets.UTF_8));
                listener.onPlayEvent(PLAY_EVT_GET_MESSAGE, event);
            }
        });
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        if (playUrl != null) {
            playing = true;
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        playing = false;
        playUrl = null;
        mainHandler.removeCallbacksAndMessages(null);
        if (link != null) {
            link.close();
            link = null;
        }
        return 0;
    }
}
