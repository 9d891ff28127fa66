package com.lenovo.anyshare;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Pair;

import java.util.List;

/**
 * The storage the app keeps its files on, chosen in StorageSetActivity.
 */
public class StorageUtils {
    private static final String KEY_CURRENT_STORAGE = "current_storage";

    /**
     * The chosen storage, or the first one when none was chosen or the chosen one is gone.
     */
    public static String getCurrentStorage(Context context) {
        List<String> storages = StoragePathHelper.getStorages(context);
        String current = DefaultPrefs.getString(KEY_CURRENT_STORAGE, null);
        return current != null && storages.contains(current) ? current : storages.get(0);
    }

    public static void setCurrentStorage(Context context, String path) {
        DefaultPrefs.putString(KEY_CURRENT_STORAGE, path);
    }

    /**
     * (current storage, its summary: free and total space). The summary is empty when there is
     * only one storage, since there is nothing to choose.
     */
    public static Pair<String, String> getStorageInfo(Context context, List<String> storages, String current) {
        if (storages == null || storages.size() < 2) {
            return Pair.create(current, "");
        }
        return Pair.create(current, describe(context, current));
    }

    public static String describe(Context context, String path) {
        try {
            StatFs stat = new StatFs(path);
            return Formatter.formatFileSize(context, stat.getAvailableBytes()) + " / " + Formatter.formatFileSize(context, stat.getTotalBytes());
        } catch (RuntimeException e) {
            return path;
        }
    }
}
