/*
 * Looks up a URL's download state in the system download manager by scanning every download row
 * for an exact URI match and returning that row's status column. It returns -1 when there is no
 * manager, no URL, no cursor or no matching row.
 */
package com.lenovo.anyshare;

import android.database.Cursor;

import com.talnero.core.lang.ObjectStore;

/**
 * Answers download states (action 3) from the system download manager, where pages' downloads go.
 */
public class LocalServiceBinder extends DownloadManager.DownloadManagerFactory {

    @Override
    public int getDownloadStatus(String url) {
        android.app.DownloadManager manager = (android.app.DownloadManager) ObjectStore.getContext().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        if (manager == null || url == null) {
            return -1;
        }
        // The query has no filter, so every download is read and the URL is matched by hand.
        Cursor cursor = manager.query(new android.app.DownloadManager.Query());
        if (cursor == null) {
            return -1;
        }
        try {
            int uriColumn = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_URI);
            int statusColumn = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_STATUS);
            while (cursor.moveToNext()) {
                if (url.equals(cursor.getString(uriColumn))) {
                    return cursor.getInt(statusColumn);
                }
            }
            return -1;
        } finally {
            cursor.close();
        }
    }
}
