/*
 * Singleton that preloads videos into the exo or ijk cache. preload and preloadWithRange build a
 * PreloadConfig and run a connectivity check through AsyncTaskRunner. Its callback drops the item
 * when offline, reports it when PreloadUtils says no preload is needed or when the PreloadCache
 * already holds a non-cancelled task for its cache key, and otherwise routes it to a Downloader
 * wrapped in a DownloadWorker queued on the PreloadScheduler. Queueing pauses the CacheCleaner;
 * when a worker completes or fails, taskListener removes it, schedules the cleaner's resume and
 * fires the PreloadCallback registered for its url, if any.
 */
package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talnero.core.lang.ObjectStore;
import com.talnero.siplayer.preload.PreloadConfig;
import com.talnero.siplayer.preload.PreloadStatus;
import com.talnero.siplayer.preload.PreloadUtils;
import com.talnero.siplayer.preload.Priority;
import com.talnero.siplayer.preload.stats.PreloadPortal;

import talnero.siplayer.player.ijk.ICacheServiceIjk;

/**
 * Preloads video resources through the exo or ijk downloader.
 */
public class VideoPreloadManager {
    /**
     * Computes the bitrate each downloader is created with, from a BitrateSource and whether the
     * portal is primary.
     */
    private BufferSizer bufferSizer;
    /**
     * Built with the thread and buffer counts from PreloadUtils' window config when there is one;
     * holds the queued workers.
     */
    private PreloadScheduler scheduler;
    private static VideoPreloadManager instance;
    /**
     * Holds the last addCacheItem result, so until one call returns true, each ijk preload tries
     * again.
     */
    private boolean ijkInitialized = false;
    /**
     * Maps url to callback and is filled only by preloadWithRange under the item's first url; an
     * entry is removed as soon as it is notified, so each registration fires at most once.
     */
    private MapUtils.ListenerMap<String, PreloadCallback> callbackMap;
    private PreloadCache recordStore;
    /**
     * Created on first use on the main looper and shared by all cleanup posts.
     */
    private static Handler handler;

    /**
     * The ijk cache service measures no bitrate (getCacheCount counts cached items), so this is 0,
     * unknown, and BufferSizer takes the configured default.
     */
    private static BufferSizer.BitrateSource ijkBitrateSource = new BufferSizer.BitrateSource() {
        @Override
        public long getBitrate() {
            return 0L;
        }
    };

    /**
     * Asks the exo cache service for its bitrate estimate, or gives 0 when there is no service,
     * the same value the ijk source always returns.
     */
    private static BufferSizer.BitrateSource exoBitrateSource = new BufferSizer.BitrateSource() {
        @Override
        public long getBitrate() {
            ExoCacheService exoService = ExoModule.getCacheService();
            if (exoService != null) {
                return exoService.getBitrateEstimate();
            }

            return 0L;
        }
    };

    static void scheduleCleanup() {
        postCleanupTask();
    }

    /**
     * Both outcomes take the same three steps: drop the worker from the scheduler, schedule the
     * cleaner's resume, then notify the url's callback; a failure passes the exception message,
     * which may be null, as the reason.
     */
    private DownloadWorker.PreloadTaskListener taskListener = new DownloadWorker.PreloadTaskListener() {
        @Override
        public void onCompleted(DownloadWorker worker) {
            scheduler.removeTask(worker);
            scheduleCleanup();
            notifyPreloaded(worker.getUrl());
        }

        @Override
        public void onFailed(DownloadWorker worker, Exception reason) {
            scheduler.removeTask(worker);
            scheduleCleanup();
            notifyPreloadFailed(worker.getUrl(), reason.getMessage());
        }
    };

    private VideoPreloadManager() {
        recordStore = new DefaultPreloadRecordStore();
        PreloadUtils.PreloadWindowConfig conf = PreloadUtils.getWindowConfig();
        if (conf == null) {
            scheduler = new PreloadScheduler();
        } else {
            scheduler = new PreloadScheduler(conf.threadNum, conf.buffCount);
        }

        callbackMap = new MapUtils.ListenerMap<>();
        bufferSizer = new BufferSizer();
    }

    /**
     * Created lazily on first call; the inner null check under the class lock stops two threads
     * that both saw null from building two managers.
     */
    public static VideoPreloadManager getInstance() {
        if (instance == null) {
            synchronized (VideoPreloadManager.class) {
                if (instance == null) {
                    instance = new VideoPreloadManager();
                }
            }
        }
        return instance;
    }

    public void preload(@NonNull DownloadConfig item, Priority priority, String portal, String pageTag) {
        // A null or already downloaded item returns at once, before any config is built.
        if (item == null || item.isDownloaded()) {
            // downloaded
            return;
        }

        PreloadConfig preloadConfig = PreloadUtils.getConfig(item.getType(), portal).clone(portal, pageTag);
        checkNetworkAndPreload(item, priority, preloadConfig);

    }

    public void preloadWithRange(@NonNull DownloadConfig item, Priority priority, long offset, long length, String portal, String pageTag, PreloadCallback callback) {
        // Returns before registering the callback, so a null or downloaded item never reaches it.
        if (item == null || item.isDownloaded()) {
            // downloaded
            return;
        }

        // Registered under urls[0] before the network check; with an empty url array nothing is
        // registered.
        if (callback != null) {
            String[] urls = item.getUrls();
            if (urls.length > 0) {
                callbackMap.put(urls[0], callback);
            }
        }

        // Unlike preload, the config is cloned with the requested byte offset and length.
        PreloadConfig preloadConfig = PreloadUtils.getConfig(item.getType(), portal).clone(offset, length, portal, pageTag);

        checkNetworkAndPreload(item, priority, preloadConfig);
    }

    private void checkNetworkAndPreload(@NonNull final DownloadConfig item, final Priority priority, final PreloadConfig preloadConfig) {
        // A one-element array lets the anonymous object set a flag in execute that its callback
        // method reads later, since captured locals must be effectively final.
        final boolean[] isAvailable = {false};
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                if (!NetworkUtils.isConnected(ObjectStore.getContext())) {
                    Logger.debug("VideoPreloadManager", "network is unable");
                } else {
                    isAvailable[0] = true;
                }
            }

            @Override
            public void callback(Exception e) {
                // Offline: the request is dropped without notifying any callback, and the
                // exception argument is not consulted.
                if (!isAvailable[0]) {
                    return;
                }

                if (!PreloadUtils.needPreload(item, preloadConfig.portal)) {
                    notifyPreloadFailed(item.getUrl(), "offline or video no need preload");
                    return;
                }

                Logger.debug("VideoPreloadManager", "call start preload url:" + item.getUrl()
                        + ",page tag:" + preloadConfig.pageTag);
                String url = item.getUrl();
                PreloadCache.PreloadTask lastTask = recordStore.getTask(item.getCacheKey());
                // Only a missing or cancelled record goes on to dispatch; any other record is
                // answered from its status, LOADED as loaded and everything else as failed, with a
                // message carrying its total size.
                if (lastTask != null && !lastTask.isCancelled()) {

                    // 把不需要执行的预加载任务过滤掉,把结果回调给业务方
                    Logger.debug("VideoPreloadManager", "filter url:" + url + ", status=" + lastTask.getStatus()
                            + "last preload time:" + lastTask.getTotalSize());

                    if (lastTask.getStatus() == PreloadStatus.LOADED) {
                        notifyPreloaded(url);
                    } else {
                        notifyPreloadFailed(url, "last preload at " + lastTask.getTotalSize());
                    }
                } else {
                    dispatchPreload(item, preloadConfig, priority);
                }
            }
        });
    }

    /**
     * True only for a non-empty portal that starts with the splash preload portal value; null or
     * "" gives false.
     */
    private boolean isSplashPreload(String portal) {
        return !TextUtils.isEmpty(portal) && portal.startsWith(PreloadPortal.FROM_SPLASH_PRELOAD.getValue());
    }

    private void dispatchPreload(DownloadConfig item, PreloadConfig preloadConfig, Priority priority) {

        IjkSupport support = IjkModule.getSupport();
        Logger.debug("VideoPreloadManager", "IjkModule.get().canUseIjk:" + (support == null ? false : support.canUseIjk()));

        boolean isSplashPreload = isSplashPreload(preloadConfig.portal);
        // Routing order: live items and the exo player type go to exo, then missing ijk support
        // also goes to exo, and only the rest use ijk.
        if (item.isLive() || "exo".equalsIgnoreCase(item.getPlayerType())) {

            // live and forced exoPlayer will download directly
            preloadWithExo(item, preloadConfig, priority, isSplashPreload);

        } else if (support == null || !support.canUseIjk()) {
            // exo is used when ijk is not available
            preloadWithExo(item, preloadConfig, priority, isSplashPreload);

        } else {
            preloadWithIjk(item, preloadConfig, priority, isSplashPreload);
        }
    }

    private void preloadWithExo(DownloadConfig item, PreloadConfig preloadConfig, Priority priority, boolean isSplashPreload) {
        Downloader downloader;
        DownloadWorker worker;

        // calculate play download bitrate
        boolean isPrimary = preloadConfig.portal != null && !preloadConfig.portal.contains("push");
        // isPrimary is false for a null portal or one containing "push": "feed" gives true,
        // "push_feed" gives false.
        int bitrate = bufferSizer.computeBitrate(exoBitrateSource, isPrimary);

        item.setBitrate(bitrate);
        ExoDownloaderFactory factory = ExoModule.getDownloaderFactory();
        // Without a factory the item still keeps the bitrate set above, but nothing is queued, the
        // cleaner is not paused and no callback fires.
        if (factory == null) {
            return;
        }

        long length = preloadConfig.getLength(item.getDuration());
        downloader = factory.createDownloader(item.getCacheKey(), preloadConfig.getDurationMs(), length, bitrate, isSplashPreload, item.getUrls());

        // Given the same recordStore that checkNetworkAndPreload reads for earlier tasks.
        worker = new RetryingDownloadTask(item, downloader, priority, preloadConfig.portal, preloadConfig.pageTag, recordStore);

        // Paused before queueing; the scheduleCleanup call in taskListener resumes it once the
        // task ends.
        CacheCleaner.getInstance().pause();
        worker.setPriority(priority);
        worker.setListener(taskListener);
        scheduler.addTask(worker);
    }

    private void preloadWithIjk(DownloadConfig item, PreloadConfig preloadConfig, Priority priority, boolean isSplashPreload) {
        Downloader downloader;
        DownloadWorker worker;

        // calculate play download bitrate
        boolean isPrimary = preloadConfig.portal != null && !preloadConfig.portal.contains("push");
        int bitrate = bufferSizer.computeBitrate(ijkBitrateSource, isPrimary);

        item.setBitrate(bitrate);
        // mpd/m3u8 sources without a positive duration preload with length 0
        long length = preloadConfig.getLength(item.getDuration());
        if (item.getUrl().contains("mpd") || item.getUrl().contains("m3u8")) {
            if (item.getDuration() <= 0) {
                length = 0;
            }
        }

        // As on the exo path, a missing factory ends the preload with no callback.
        IjkDownloaderFactory factory = IjkModule.getDownloaderFactory();
        if (factory == null) {
            return;
        }

        downloader = factory.createDownloader(item.getCacheKey(), preloadConfig.getDurationMs(), length, bitrate, isSplashPreload, item.getUrls());

        worker = new IjkPreloadTask(item, downloader, priority, preloadConfig.portal, preloadConfig.pageTag, recordStore);

        initIjk();
        CacheCleaner.getInstance().pause();
        worker.setPriority(priority);
        worker.setListener(taskListener);
        scheduler.addTask(worker);
    }

    private void initIjk() {
        ICacheServiceIjk ijkService = IjkModule.getCacheService();
        if (ijkService != null && !ijkInitialized) {
            ijkInitialized = ijkService.addCacheItem(new IjkCacheCallback() {});
        }
    }

    /**
     * Fires at most once per registration: the entry is removed after the callback runs, and also
     * when the stored value is null.
     */
    private void notifyPreloaded(String url) {
        if (callbackMap.containsKey(url)) {
            PreloadCallback callback = callbackMap.get(url);
            if (callback != null) {
                callback.onLoaded(url);
            }

            callbackMap.remove(url);
        }
    }

    /**
     * Same one-shot lookup and removal as notifyPreloaded, delivering the reason instead.
     */
    private void notifyPreloadFailed(String url, String reason) {
        if (callbackMap.containsKey(url)) {
            PreloadCallback callback = callbackMap.get(url);
            if (callback != null) {
                callback.onFailed(url, reason);
            }

            callbackMap.remove(url);
        }
    }

    private static void postCleanupTask() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }

        // Clearing every pending message first debounces the resume: tasks ending at 0 ms and 600
        // ms give one resume at 1600 ms, not two.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                CacheCleaner.getInstance().resume();
            }
        }, 1000);
    }

    /**
     * Runs through AsyncTaskRunner; if ijk reports the key and url as cached, it calls ijk's
     * saveCache and stops, and only otherwise removes the url from exo's white list when it is
     * present there.
     */
    public void removeCache(final String key, final String url) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ICacheServiceIjk ijkService = IjkModule.getCacheService();
                if (ijkService != null && ijkService.isCached(key, url)) {
                    Logger.debug("VideoPreloadManager", "remove video cache from ijk url=" + url);
                    ijkService.saveCache(key, url);
                    return;
                }

                ExoCacheService exoService = ExoModule.getCacheService();
                if (exoService != null) {
                    if (exoService.isInWhiteList(url, 0, -1)) {
                        Logger.debug("VideoPreloadManager", "remove video cache from exo url=" + url);
                        exoService.removeWhiteList(url);
                    }
                }
            }
        });
    }

    /**
     * Receives at most one of onLoaded or onFailed for each registration made through
     * preloadWithRange.
     */
    public interface PreloadCallback {
        void onLoaded(String url);
        void onFailed(String url, String reason);
    }
}
