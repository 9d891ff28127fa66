package com.lenovo.anyshare;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The file extensions the media code knows of (the scanned and the excluded ones), lower-cased.
 */
public class ContentRegistry {

    private static final Set<String> extensions = Collections.synchronizedSet(new HashSet<String>());

    public static void register(String[] exts) {
        for (String ext : exts) {
            extensions.add(ext.toLowerCase());
        }
    }
}
