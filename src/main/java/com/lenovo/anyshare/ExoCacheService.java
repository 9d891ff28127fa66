package com.lenovo.anyshare;

/**
 * The exo cache: what has been preloaded, and how fast the last downloads ran.
 */
public interface ExoCacheService {
    /**
     * Bits per second of the last finished download, 0 before any.
     */
    long getBitrateEstimate();

    boolean isInWhiteList(String url, long offset, long length);

    void removeWhiteList(String url);
}
