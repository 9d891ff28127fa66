/*
 * Download task whose work depends on the downloader type. A merging downloader is only handed a
 * marker object and 0 is returned; any other downloader runs fully, and its cached byte count is
 * the result. On completion, the cached bytes are passed to the base task. An error caused by an
 * unknown host on a matching URL reruns the download synchronously, up to a configured limit.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talnero.siplayer.preload.Priority;

import java.net.UnknownHostException;

public class RetryingDownloadTask extends DownloadWorker.AbstractDownloadTask {

    /**
     * Counts retries across all onError calls. It only ever increases, so the limit covers the
     * whole life of the task.
     */
    private int retryCount ;

    public RetryingDownloadTask(@NonNull DownloadConfig config,@NonNull Downloader downloader,@NonNull Priority priority,@NonNull String url,@NonNull String cachePath,@NonNull PreloadCache preloadCache) {
        super(config, downloader, priority, url, cachePath, preloadCache);
    }

    @Override
    protected long download() throws Exception {
        // The match is on the class-name text, so any downloader whose class name contains this
        // string takes the merge path.
        boolean mergeDownloader = downloader.getClass().getName().contains("MergingDownloader");
        return mergeDownloader ? prepareMerge() : downloadInternal();
    }

    private long prepareMerge(){
        if(downloader.getClass().getName().contains("MergingDownloader")){
            downloader.write(new Object() {});
        }
        return 0L;
    }

    @Override
    public void onComplete() {
        updateCachedBytes(downloader.getCachedBytes());
    }

    private long downloadInternal() throws Exception {
        downloader.download();
        return downloader.getCachedBytes();
    }

    @Override
    protected void onError(Exception err) {
        ExoModule exoConfig = ModuleRegistry.getExoModule();
        // Without the exo module the limit is 0, so an unknown-host error never triggers a retry.
        int limit = exoConfig!=null ? exoConfig.getUnknownHostRetryCount()  : 0;
        if(err.getCause() instanceof UnknownHostException) {
            // A retry needs a non-empty config URL containing the given host text. With a limit of
            // 2, the first two unknown-host errors each rerun the download, and a third is
            // ignored. A failure inside a retry is only printed, not passed back to onError.
            if(!TextUtils.isEmpty(config.getUrl()) &&
                    config.getUrl().contains("media.example")) {
                if(retryCount < limit) {
                    retryCount ++;
                    try {
                        downloadInternal();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public String getTypeName() {
        return "exo";
    }
}
