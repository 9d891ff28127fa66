package com.lenovo.anyshare;

/**
 * Makes the downloader that preloads the start of a video into the exo cache.
 */
public interface ExoDownloaderFactory {
    Downloader createDownloader(String cacheKey, long durationMs, long length, int bitrate, boolean isAudio, String[] urls);
}
