/*
 * Creates the app's external files directory once. The flag is set only when the directory exists
 * or was made, so an unavailable or failed attempt is tried again on the next call.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.io.File;

/**
 * Prepares the app's external storage folder once writing to storage is allowed.
 */
public class StorageInitializer {
    private static final StorageInitializer INSTANCE = new StorageInitializer();

    private volatile boolean initialized;

    public static StorageInitializer getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        File dir = ObjectStore.getContext().getExternalFilesDir(null);
        initialized = dir != null && (dir.isDirectory() || dir.mkdirs());
    }
}
