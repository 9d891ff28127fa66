package com.lenovo.anyshare;

/**
 * The media data source of the process: every MediaIndexer part works on the same one.
 */
public class DataSourceFactory {

    private static final MediaDataSource dataSource = new MediaDataSource();

    public static MediaDataSource getDataSource() {
        return dataSource;
    }
}
