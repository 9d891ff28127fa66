package com.tencent.rtmp;

/**
 * Stand-in for the Tencent LiteAV live player's settings (native SDK, not available on the JVM):
 * the cache and message settings the player keeps.
 */
public class TXLivePlayConfig {

    boolean autoAdjustCacheTime = true;
    float minAutoAdjustCacheTime = 1;
    float maxAutoAdjustCacheTime = 5;
    boolean enableMessage;

    public void setAutoAdjustCacheTime(boolean enable) {
        autoAdjustCacheTime = enable;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
