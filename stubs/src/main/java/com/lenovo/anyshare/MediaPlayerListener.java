package com.lenovo.anyshare;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ijk media engine's player callbacks (the engine is native and not served).
 */
public interface MediaPlayerListener {
    void onStateChanged(int state);

    void onBufferingStart();

    void onBufferingEnd();

    void onRenderStart();

    void onVideoSizeChanged(int width, int height, int sarNum, float sarDen);

    void onPositionUpdate(long pos);

    void onProgress(long allDuration, long time);

    void onLinksUpdate(List<String> links);

    void onSpeedUpdate(long dltSpeed);

    void onError(Exception ex);

    void onStreamSwitched(int stream, int currentSelectID, boolean isSuccess);

    void onExtraInfo(Map<String, Object> extraInfo);
}
