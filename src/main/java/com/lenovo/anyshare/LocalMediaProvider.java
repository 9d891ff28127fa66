package com.lenovo.anyshare;

import java.io.File;

/**
 * The local media the data source holds. init() drops the files that are gone, before the scanner
 * looks again.
 */
public class LocalMediaProvider {

    private final MediaDataSource dataSource;

    public LocalMediaProvider(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void init() {
        for (String path : dataSource.getPaths()) {
            if (!new File(path).exists()) {
                dataSource.remove(path);
            }
        }
    }
}
