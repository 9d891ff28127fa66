/*
 * Caches preload tasks by key and drops the least recently used first; both methods lock the store
 * because the access-ordered map reorders entries even on a get.
 */
package com.lenovo.anyshare;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The last preloads by cache key, in memory; the oldest records go beyond 100.
 */
public class DefaultPreloadRecordStore implements PreloadCache {
    private static final int MAX_RECORDS = 100;

    private final Map<String, PreloadTask> tasks = new LinkedHashMap<String, PreloadTask>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, PreloadTask> eldest) {
            // Checked after each put, so the 101st record evicts whichever one was touched longest
            // ago.
            return size() > MAX_RECORDS;
        }
    };

    @Override
    public synchronized PreloadTask getTask(String taskId) {
        return tasks.get(taskId);
    }

    @Override
    public synchronized void putTask(String taskId, PreloadTask task) {
        tasks.put(taskId, task);
    }
}
