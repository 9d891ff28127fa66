package com.lenovo.anyshare;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The preloaded addresses and the speed of the last preload, shared by every instance: the
 * downloaders of ExoDownloaderFactoryImpl report here.
 */
public class ExoCacheServiceImpl implements ExoCacheService {
    private static final Set<String> whiteList = Collections.synchronizedSet(new HashSet<String>());
    private static volatile long bitrateEstimate;

    static void onPreloaded(String url, long bytes, long elapsedMs) {
        whiteList.add(url);
        if (elapsedMs > 0) {
            bitrateEstimate = bytes * 8L * 1000L / elapsedMs;
        }
    }

    @Override
    public long getBitrateEstimate() {
        return bitrateEstimate;
    }

    /**
     * The whole address counts: a preload always starts at offset 0.
     */
    @Override
    public boolean isInWhiteList(String url, long offset, long length) {
        return url != null && whiteList.contains(url);
    }

    @Override
    public void removeWhiteList(String url) {
        whiteList.remove(url);
    }
}
