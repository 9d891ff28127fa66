package com.lenovo.anyshare;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds files by name in folders.
 */
public class FileFinder {

    /**
     * Every file of that name in the folders, in folder order; with recursive, their subfolders
     * are searched too. Missing folders are skipped.
     */
    public static List<File> findFiles(List<String> dirs, String fileName, boolean recursive) {
        List<File> found = new ArrayList<>();
        if (dirs == null || fileName == null) {
            return found;
        }
        for (String dir : dirs) {
            find(new File(dir), fileName, recursive, found);
        }
        return found;
    }

    /**
     * The path of the named folder in the app's cache folder.
     */
    public static String getDirectoryPath(Context context, String dirName) {
        return new File(context.getCacheDir(), dirName).getAbsolutePath();
    }

    /**
     * The bytes of all files under the folder, 0 when it is missing.
     */
    public static long getDirectorySize(String path) {
        return path == null ? 0 : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void find(File dir, String fileName, boolean recursive, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                if (recursive) {
                    find(child, fileName, true, found);
                }
            } else if (fileName.equals(child.getName())) {
                found.add(child);
            }
        }
    }
}
