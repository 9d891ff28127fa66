package com.lenovo.anyshare;

import android.os.Environment;

import com.talnero.core.io.sfile.SFile;
import com.talnero.core.lang.ObjectStore;

import java.io.File;

/**
 * Media of other apps' folders (the public Movies, Music and Pictures folders) that the user lets
 * the app show; and the app's temporary folder for files it makes.
 */
public class ThirdMediaLibManager {
    private static volatile boolean importing;
    private static volatile int importedCount;

    /**
     * Offered when the cloud config turns it on.
     */
    public static boolean isSupported() {
        return LiveConfig.getBoolean(ObjectStore.getContext(), "third_medialib_support", false);
    }

    public static boolean isEnabled() {
        return PreferenceStore.getBoolean("third_medialib_enabled", false);
    }

    public static void setEnabled(boolean enabled) {
        PreferenceStore.putBoolean("third_medialib_enabled", enabled);
    }

    public static boolean isImporting() {
        return importing;
    }

    public static int getImportedCount() {
        return importedCount;
    }

    /**
     * Counts the media files of the public folders when turned on; forgets them when turned off.
     * Runs on the caller's thread.
     */
    public static void importMediaFiles(boolean enable) {
        importing = true;
        try {
            int count = 0;
            if (enable) {
                String[] types = {Environment.DIRECTORY_MOVIES, Environment.DIRECTORY_MUSIC, Environment.DIRECTORY_PICTURES};
                for (String type : types) {
                    count += countFiles(Environment.getExternalStoragePublicDirectory(type));
                }
            }
            importedCount = count;
        } finally {
            importing = false;
        }
    }

    private static int countFiles(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return 0;
        }
        int count = 0;
        for (File child : children) {
            count += child.isDirectory() ? countFiles(child) : 1;
        }
        return count;
    }

    public static File getTempDir() {
        File base = ObjectStore.getContext().getExternalCacheDir();
        File dir = new File(base != null ? base : ObjectStore.getContext().getCacheDir(), "temp");
        dir.mkdirs();
        return dir;
    }

    public static SFile createTempFile(String fileName) {
        File dir = getTempDir();
        return SFile.create(new File(dir, fileName));
    }
}
