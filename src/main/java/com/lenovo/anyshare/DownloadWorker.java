/*
 * Defines a preload job that a scheduler runs as a Runnable and can reprioritise or cancel.
 * AbstractDownloadTask gives all jobs the same run. It marks the job LOADING and registers it in
 * the PreloadCache under the video's cache key. It then calls the subclass's download, records the
 * byte count and LOADED, or FAILED, and tells the listener on the same thread. Status, the cancel
 * flag and the size are volatile so other threads see their latest values without locking.
 */
package com.lenovo.anyshare;

import com.talnero.siplayer.preload.PreloadStatus;
import com.talnero.siplayer.preload.Priority;

/**
 * A preload that the scheduler runs on one of its threads.
 */
public interface DownloadWorker extends Runnable {

    String getUrl();

    Priority getPriority();

    void setPriority(Priority priority);

    void setListener(PreloadTaskListener listener);

    void cancel();

    interface PreloadTaskListener {
        void onCompleted(DownloadWorker worker);

        void onFailed(DownloadWorker worker, Exception reason);
    }

    /**
     * Runs its download once and records the outcome in the preload cache under the video's
     * cache key.
     */
    abstract class AbstractDownloadTask implements DownloadWorker, PreloadCache.PreloadTask {
        protected final DownloadConfig config;
        protected final Downloader downloader;
        protected final String portal;
        protected final String pageTag;
        private final PreloadCache preloadCache;
        private Priority priority;
        private PreloadTaskListener listener;
        /**
         * WAITING until run starts, then LOADING, then LOADED or FAILED; setSkipped can jump
         * straight to LOADED.
         */
        private volatile PreloadStatus status = PreloadStatus.WAITING;
        private volatile boolean cancelled;
        private volatile long totalSize;

        public AbstractDownloadTask(DownloadConfig config, Downloader downloader, Priority priority, String portal, String pageTag, PreloadCache preloadCache) {
            this.config = config;
            this.downloader = downloader;
            this.priority = priority;
            this.portal = portal;
            this.pageTag = pageTag;
            this.preloadCache = preloadCache;
        }

        /**
         * Returns the number of bytes cached, which becomes the total size; any Exception thrown
         * counts as a failure.
         */
        protected abstract long download() throws Exception;

        public abstract String getTypeName();

        public void onComplete() {
        }

        protected void onError(Exception err) {
        }

        protected void updateCachedBytes(long bytes) {
            totalSize = bytes;
        }

        @Override
        public void run() {
            // A cancel before run starts means no cache entry and no listener call; a cancel
            // during download ends as whatever download then returns or throws.
            if (cancelled) {
                return;
            }
            status = PreloadStatus.LOADING;
            if (preloadCache != null) {
                // Registered before downloading so the cache can report this task while it is
                // still LOADING; with no cache nothing is registered.
                preloadCache.putTask(config.getCacheKey(), this);
            }
            try {
                updateCachedBytes(download());
                status = PreloadStatus.LOADED;
                onComplete();
                if (listener != null) {
                    listener.onCompleted(this);
                }
            } catch (Exception e) {
                // onError runs while status is still LOADING; FAILED is set only after it returns.
                onError(e);
                status = PreloadStatus.FAILED;
                if (listener != null) {
                    listener.onFailed(this, e);
                }
            }
        }

        @Override
        public void cancel() {
            // The flag stops a run that has not started yet; the downloader call is for a transfer
            // already in progress.
            cancelled = true;
            downloader.cancel();
        }

        @Override
        public String getUrl() {
            return config.getUrl();
        }

        @Override
        public Priority getPriority() {
            return priority;
        }

        @Override
        public void setPriority(Priority priority) {
            this.priority = priority;
        }

        @Override
        public void setListener(PreloadTaskListener listener) {
            this.listener = listener;
        }

        @Override
        public PreloadStatus getStatus() {
            return status;
        }

        @Override
        public long getTotalSize() {
            return totalSize;
        }

        @Override
        public void setSkipped(long size) {
            // Marks the task LOADED with the given size without download running and without any
            // listener call.
            totalSize = size;
            status = PreloadStatus.LOADED;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }
    }
}
