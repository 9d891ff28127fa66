package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * The bitrate a preload assumes: the one measured by the player, else the configured default.
 * Preloads that are not the primary one (push preloads) take half, to leave the line to playback.
 */
public class BufferSizer {

    public interface BitrateSource {
        /**
         * Bits per second; 0 when nothing is measured yet.
         */
        long getBitrate();
    }

    public int computeBitrate(BitrateSource source, boolean isPrimary) {
        long bitrate = source == null ? 0L : source.getBitrate();
        if (bitrate <= 0) {
            bitrate = LiveConfig.getLong(ObjectStore.getContext(), "preload_default_bitrate", 800_000L);
        }
        if (!isPrimary) {
            bitrate /= 2;
        }
        return (int) Math.min(Integer.MAX_VALUE, bitrate);
    }
}
