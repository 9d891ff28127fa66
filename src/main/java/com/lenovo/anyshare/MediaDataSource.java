package com.lenovo.anyshare;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The local media files the scanner has found, by absolute path, kept in memory for the process.
 */
public class MediaDataSource {

    private final Set<String> paths = Collections.synchronizedSet(new LinkedHashSet<String>());

    public void add(String path) {
        paths.add(path);
    }

    public void remove(String path) {
        paths.remove(path);
    }

    /**
     * A copy, so it may be walked while the scanner adds more.
     */
    public List<String> getPaths() {
        synchronized (paths) {
            return new ArrayList<>(paths);
        }
    }
}
