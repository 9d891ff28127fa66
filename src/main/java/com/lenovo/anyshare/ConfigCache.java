/*
 * Keeps the last fetched command list in one shared instance; every method locks it, so getAll
 * never sees the list halfway through replace.
 */
package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud commands fetched last by ConfigManager.
 */
public class ConfigCache {
    private static final ConfigCache INSTANCE = new ConfigCache();

    private final List<ConfigItem> items = new ArrayList<>();

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<ConfigItem> getAll() {
        // Hands out a copy, so callers can change theirs without touching the cache.
        return new ArrayList<>(items);
    }

    synchronized void replace(List<ConfigItem> fetched) {
        items.clear();
        items.addAll(fetched);
    }

    synchronized void clear() {
        items.clear();
    }
}
