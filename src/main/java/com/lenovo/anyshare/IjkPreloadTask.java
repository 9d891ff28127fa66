/*
 * Hands all its constructor arguments to the base download task; its own download step runs the
 * downloader to the end and reports the bytes that downloader then holds in its cache.
 */
package com.lenovo.anyshare;

import com.talnero.siplayer.preload.Priority;

/**
 * A preload through the ijk downloader.
 */
public class IjkPreloadTask extends DownloadWorker.AbstractDownloadTask {

    public IjkPreloadTask(DownloadConfig config, Downloader downloader, Priority priority, String portal, String pageTag, PreloadCache preloadCache) {
        super(config, downloader, priority, portal, pageTag, preloadCache);
    }

    @Override
    protected long download() throws Exception {
        // The byte count is read only after download() returns, so it reflects this run.
        downloader.download();
        return downloader.getCachedBytes();
    }

    @Override
    public String getTypeName() {
        return "ijk";
    }
}
