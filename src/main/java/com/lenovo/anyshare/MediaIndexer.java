/*
 * Coordinates media indexing through a lazily created singleton plus static setters that fill
 * MediaConfig. The scan-filter setter must run before the first getInstance, because the
 * constructor registers those arrays with ContentRegistry and turns them into extension regexes.
 * The constructor then builds the store helper, scanner and local provider on one shared data
 * source and schedules their initialization on a background task. addMediaFolders later hands
 * folders to the same scanner, off the calling thread.
 */
package com.lenovo.anyshare;

import com.talnero.core.io.sfile.SFile;
import com.talnero.core.lang.ObjectStore;

import java.util.List;

import org.json.JSONArray;

public class MediaIndexer {
    private static boolean initialized = false;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance, so
     * concurrent first calls create only one indexer.
     */
    private static volatile MediaIndexer instance = null;

    private MediaDataSource dataSource;

    private MediaStoreHelper mediaStore;

    private MediaScanner scanner;

    private LocalMediaProvider localProvider;

    public static MediaIndexer getInstance() {
        if (instance == null) {
            synchronized (MediaIndexer.class) {
                if (instance == null) {
                    instance = new MediaIndexer();
                }
            }
        }
        return instance;
    }

    private MediaIndexer() {
        dataSource = DataSourceFactory.getDataSource();

        ContentRegistry.register(MediaConfig.scanFilters);
        ContentRegistry.register(MediaConfig.scanExcludes);

        // Both arrays must be non-null here, because their lengths are read.
        buildExtensionPatterns(MediaConfig.scanFilters, MediaConfig.scanExcludes);

        mediaStore = new MediaStoreHelper(dataSource);
        scanner = new MediaScanner(dataSource, mediaStore);
        localProvider = new LocalMediaProvider(dataSource);

        // The helpers above are built either way; only the background init is skipped when
        // initialized is set.
        if (initialized) {
            return;
        }

        AsyncTaskRunner.execute(new AsyncTaskRunner.NamedAsyncTask("Media.Init") {
            @Override
            public void execute() {
                try {
                    // Checked when the task runs, not when it is scheduled. Without write
                    // permission nothing is initialized and the task ends quietly.
                    if (!ActivityUtils.hasWritePermission(ObjectStore.getContext())) {
                        return;
                    }
                    StopWatch sw = new StopWatch().start();
                    // The local provider is initialized before the scanner, and the combined
                    // elapsed time is reported to MediaConfig's listeners.
                    localProvider.init();
                    scanner.init();
                    MediaConfig.notifyListeners("local provider init delta:" + sw.getElapsedTime());
                } catch (Exception e) {
                    Logger.debug("Media.Provider", "init failed!", e);
                }
            }
        });
    }

    public static void setScanFilters(String[] filters, String[] excludes) {
        // Stores the caller's arrays directly, unlike setSkipFilters, and does not rebuild
        // patterns that were already built.
        MediaConfig.scanFilters = filters;
        MediaConfig.scanExcludes = excludes;
    }

    // Builds the file extension regexes: filters only, excludes only, and both combined
    private static void buildExtensionPatterns (String[] filters, String[] excludes) {
        // Filters {mp4, mkv} and excludes {tmp} give filterPattern [\s\S]*\.(mp4|mkv),
        // excludePattern [\s\S]*\.(tmp) and fullPattern [\s\S]*\.(mp4|mkv|tmp). Each call starts
        // all three strings afresh.
        MediaConfig.excludePattern = "[\\s\\S]*\\.(";
        MediaConfig.filterPattern = "[\\s\\S]*\\.(";
        MediaConfig.fullPattern = "[\\s\\S]*\\.(";
        int size = filters.length;
        for (int i = 0; i < size; i++) {
            // Entries are inserted unescaped, so regex symbols in an extension act as regex
            // syntax. With no filters, fullPattern begins with an empty alternative.
            MediaConfig.fullPattern += filters[i] + (i == size - 1 ? "" : "|");
            MediaConfig.filterPattern += filters[i] + (i == size - 1 ? "" : "|");
        }
        MediaConfig.filterPattern += ")";

        int excludeSize = excludes.length;
        // The separator is added only when excludes follow. With no excludes, excludePattern ends
        // in empty parentheses.
        if (excludeSize > 0) {
            MediaConfig.fullPattern += "|";
        }
        for (int i = 0; i < excludeSize; i++) {
            MediaConfig.fullPattern += excludes[i] + (i == excludeSize - 1 ? "" : "|");
            MediaConfig.excludePattern += excludes[i] + (i == excludeSize - 1 ? "" : "|");
        }

        MediaConfig.excludePattern += ")";
        MediaConfig.fullPattern += ")";
    }

    public static void setSkipFilters(String[] filters, String[] excludes) {
        // Copies both arrays, so later changes to the caller's arrays don't reach MediaConfig; a
        // null argument throws.
        MediaConfig.skipFilters = new String[filters.length];
        System.arraycopy(filters, 0, MediaConfig.skipFilters, 0, MediaConfig.skipFilters.length);

        MediaConfig.skipExcludes = new String[excludes.length];
        System.arraycopy(excludes, 0, MediaConfig.skipExcludes, 0, MediaConfig.skipExcludes.length);
    }

    public static void loadVideoExtensions(String extsKey) {
        // A missing key, an empty array or any parse failure falls back to the three built-in
        // extensions.
        if (!LiveConfig.contains(ObjectStore.getContext(), extsKey)) {
            addDefaultVideoExtensions();
            return;
        }
        try {
            JSONArray array = new JSONArray(LiveConfig.getString(ObjectStore.getContext(), extsKey));
            if (array.length() <= 0) {
                addDefaultVideoExtensions();
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                // Entries are lowercased and added to the existing set, which is not cleared, so
                // repeated calls accumulate. For example, ["MP4","Avi"] adds mp4 and avi. Entries
                // added before a failure stay alongside the defaults.
                MediaConfig.videoExtensions.add(array.getString(i).toLowerCase());
            }
        } catch (Exception e) {
            addDefaultVideoExtensions();
            Logger.error("Media.Provider", "failed updateVideoExtsUseDefaultParser: ", e);
        }
    }

    private static void addDefaultVideoExtensions() {
        MediaConfig.videoExtensions.add("mkv");
        MediaConfig.videoExtensions.add("webm");
        MediaConfig.videoExtensions.add("mp4");
    }

    public static void setScanFlags(boolean includeHide, boolean includeSystem) {
        MediaConfig.includeHidden = includeHide;
        MediaConfig.includeSystem = includeSystem;
    }

    public static void setRootFolder(SFile folder) {
        MediaConfig.rootFolder = folder;
    }

    public void addMediaFolders(final List<String> folders) {
        // The list is read later on the task thread, so the caller should leave it unchanged after
        // this call.
        AsyncTaskRunner.execute(new AsyncTaskRunner.NamedAsyncTask("Media.AddMediaFolders") {
            @Override
            public void execute() {
                for (String path : folders) {
                    scanner.addFolder(path);
                }
            }
        });
    }

}
