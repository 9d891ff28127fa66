/*
 * Calls its callback's onResume once a second on the main thread between start and stop. The first
 * call comes one second after start, not at once.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

/**
 * While playback runs, ticks its callback once a second on the main thread.
 */
public class PlaybackTimer {
    private static final long INTERVAL_MS = 1000L;

    public interface PlaybackTimerCallback {
        void onResume();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final PlaybackTimerCallback callback;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Checking the flag keeps a tick that still runs after stop from posting itself again.
            if (!running) {
                return;
            }
            callback.onResume();
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public PlaybackTimer(PlaybackTimerCallback callback) {
        this.callback = callback;
    }

    public void start() {
        // A second start while running is ignored, so only one chain of ticks ever exists.
        if (running) {
            return;
        }
        running = true;
        handler.postDelayed(tick, INTERVAL_MS);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }
}
