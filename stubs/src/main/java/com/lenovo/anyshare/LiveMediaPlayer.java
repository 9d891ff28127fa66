package com.lenovo.anyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import stubs.rtc.RtcStubServer;

/**
 * Stand-in for the ijk live media player (native decoding, not available on the JVM). It keeps the
 * play state: prepare with a source reports the prepared state (4) and play reports the first
 * frame, through the listener on the main thread; stop ends playing. Nothing is fetched, decoded
 * or drawn. With the RTC stand-in server set (stubs.rtc.RtcStubServer), each SEI message that the
 * stream's publisher sends comes to the info listener as info 243 with the message's text.
 */
public class LiveMediaPlayer {

    private static final int STATE_PREPARED = 4;
    private static final int INFO_SEI = 243;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaPlayerListener playerListener;
    private MediaInfoListener infoListener;
    private String url;
    private Surface surface;
    private boolean prepared;
    private boolean playing;
    private RtcStubServer.Link link;

    public LiveMediaPlayer(Context context) {
    }

    public void setPlayerListener(MediaPlayerListener listener) {
        this.playerListener = listener;
    }

    public void setInfoListener(MediaInfoListener listener) {
        this.infoListener = listener;
    }

    public void setDataSource(MediaSource source) {
        this.url = source == null ? null : source.getUrl();
        prepared = false;
    }

    public void setDisplay(SurfaceHolder holder) {
        this.surface = holder == null ? null : holder.getSurface();
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void prepare() {
        if (TextUtils.isEmpty(url)) {
            mainHandler.post(() -> {
                if (playerListener != null) {
                    playerListener.onError(new IllegalStateException("no source"));
                }
            });
            return;
        }
        mainHandler.post(() -> {
            prepared = true;
            if (playerListener != null) {
                playerListener.onStateChanged(STATE_PREPARED);
            }
        });
    }

    public void play() {
        if (!prepared) {
            return;
        }
        playing = true;
        mainHandler.post(() -> {
            if (playing && playerListener != null) {
                playerListener.onRenderStart();
            }
        });
        if (link != null) {
            link.close();
        }
        link = RtcStubServer.Link.connect(words -> {
            String sei = new String(Base64.getDecoder().decode(words[1]), StandardCharsets.UTF_8);
            mainHandler.post(() -> {
                if (playing && infoListener != null) {
                    infoListener.onInfo(INFO_SEI, sei);
                }
            });
        });
        if (link != null) {
            link.send("play", url);
        }
    }

    public void reload() {
        prepare();
    }

    public void switchUrl(String url) {
        this.url = url;
        prepared = false;
        prepare();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        playing = false;
        prepared = false;
        if (link != null) {
            link.close();
            link = null;
        }
    }
}
