package com.lenovo.anyshare;

/**
 * Stand-in for the ijk media engine's info callbacks (the engine is native and not served).
 */
public interface MediaInfoListener {
    void onInfo(int what, Object extra);

    void onEvent(int what, int arg1, Object extra);
}
