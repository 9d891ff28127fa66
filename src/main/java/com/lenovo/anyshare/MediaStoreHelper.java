/*
 * Keeps the media data source given at construction in a private field.
 */
package com.lenovo.anyshare;

public class MediaStoreHelper {

    private MediaDataSource dataSource;

    public MediaStoreHelper(MediaDataSource dataSource) {
        this.dataSource = dataSource;
    }

}
