/*
 * Trims the "exo_preload" folder in the app's cache directory by deleting the least recently
 * modified files until their total size fits the configured limit. pause sets a volatile flag that
 * is checked before each deletion, so a running clean stops early; resume clears the flag and runs
 * clean on AsyncTaskRunner.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Keeps the preload cache within its size ("preload_cache_max_bytes", 100 MB by default),
 * dropping the oldest files first. It waits while preloads run (pause) and cleans when they are
 * done (resume).
 */
public class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();
    private volatile boolean paused;

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                clean();
            }
        });
    }

    void clean() {
        File dir = new File(ObjectStore.getContext().getCacheDir(), "exo_preload");
        File[] files = dir.listFiles();
        // listFiles gives null when the folder is missing or unreadable.
        if (files == null) {
            return;
        }
        long max = LiveConfig.getLong(ObjectStore.getContext(), "preload_cache_max_bytes", 100L * 1024 * 1024);
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File file : files) {
            // Example: 130 MB of files against the 100 MB default deletes the oldest files until
            // at most 100 MB remain.
            if (total <= max || paused) {
                return;
            }
            long size = file.length();
            // A failed delete leaves the total unchanged, and the loop moves on to the next file.
            if (file.delete()) {
                total -= size;
            }
        }
    }
}
