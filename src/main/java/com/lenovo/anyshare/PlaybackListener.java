/*
 * Playback callbacks for start, stop and progress, with progress passed as a long.
 */
package com.lenovo.anyshare;

public interface PlaybackListener {
    void onStart();
    void onProgress(long progress);
    void onStop();
}
