package com.talnero.core.io.sfile;

import java.io.File;

/**
 * A file or folder on local storage, wrapping {@link File}.
 */
public class SFile {

    public interface Filter {
        boolean accept(SFile file);
    }

    private final File file;

    private SFile(File file) {
        this.file = file;
    }

    public static SFile create(String path) {
        return new SFile(new File(path));
    }

    public static SFile create(File file) {
        return new SFile(file);
    }

    public boolean exists() {
        return file.exists();
    }

    public boolean isDirectory() {
        return file.isDirectory();
    }

    public String getName() {
        return file.getName();
    }

    public String getAbsolutePath() {
        return file.getAbsolutePath();
    }

    /** The folder holding this one, or null at the top. */
    public SFile getParent() {
        File parent = file.getParentFile();
        return parent == null ? null : new SFile(parent);
    }

    public File toFile() {
        return file;
    }

    /** The children that the filter accepts (all with a null filter); null when this is no folder. */
    public SFile[] listFiles(Filter filter) {
        File[] children = file.listFiles();
        if (children == null) {
            return null;
        }
        java.util.List<SFile> result = new java.util.ArrayList<>();
        for (File child : children) {
            SFile sFile = new SFile(child);
            if (filter == null || filter.accept(sFile)) {
                result.add(sFile);
            }
        }
        return result.toArray(new SFile[0]);
    }
}
