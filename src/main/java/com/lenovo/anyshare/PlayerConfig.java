package com.lenovo.anyshare;

/**
 * What a YouTube player needs from its configuration: the key it plays with, and a switch that
 * playback turns off when the player fails.
 */
public interface PlayerConfig {
    String getApiKey();

    void setAvailable(boolean available);
}
