package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

import java.io.File;

/**
 * Files the app keeps under its own storage.
 */
public class Prefs {

    /**
     * Deletes the files directly inside path (relative to the app's files folder); the folder
     * itself stays.
     */
    public static void removeAllFilesInDirectory(String path) {
        File dir = new File(ObjectStore.getContext().getFilesDir(), path);
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile() && !file.delete()) {
                Logger.warn("Prefs", "cannot delete " + file);
            }
        }
    }
}
