package com.lenovo.anyshare;

/**
 * Makes the downloader that preloads a video into the ijk cache.
 */
public interface IjkDownloaderFactory {
    Downloader createDownloader(String cacheKey, long durationMs, long length, int bitrate, boolean isAudio, String[] urls);
}
