package com.lenovo.anyshare;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The places the app can keep its files: its external folders on each mounted volume, else its
 * internal folder.
 */
public class StoragePathHelper {

    public static List<String> getStorages(Context context) {
        List<String> storages = new ArrayList<>();
        File[] dirs = context.getExternalFilesDirs(null);
        if (dirs != null) {
            for (File dir : dirs) {
                if (dir != null) {
                    storages.add(dir.getAbsolutePath());
                }
            }
        }
        if (storages.isEmpty()) {
            storages.add(context.getFilesDir().getAbsolutePath());
        }
        return storages;
    }
}
