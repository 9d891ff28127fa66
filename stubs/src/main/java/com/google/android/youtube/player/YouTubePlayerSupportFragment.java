package com.google.android.youtube.player;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

/**
 * Stand-in for the YouTube Android Player API (served by no registry here). The player service is
 * not available on this build, so every initialization fails with SERVICE_MISSING, on the main
 * thread as the real fragment reports it.
 */
public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    @Override
    public void initialize(String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationFailure(YouTubePlayerSupportFragment.this, YouTubeInitializationResult.SERVICE_MISSING);
            }
        });
    }
}
