/*
 * Turns each download that a WebView page starts into a request to the system download manager.
 * The request shows a notification that stays after completion and saves into the public Downloads
 * directory under a name guessed from the address, Content-Disposition and MIME type.
 */
package com.lenovo.anyshare;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

/**
 * Files a page offers for download go to the system download manager, into Downloads.
 */
public class DownloadListenerImpl implements DownloadListener {
    private final Context context;
    private final HybridServiceConnector connector;

    public DownloadListenerImpl(Context context, HybridServiceConnector connector) {
        this.context = context;
        this.connector = connector;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The single-type import makes DownloadManager here android.app.DownloadManager, not this
        // package's interface of the same name.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without the system service the download is dropped with no log.
        if (manager == null) {
            return;
        }
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType(mimetype);
            request.addRequestHeader("User-Agent", userAgent);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype));
            manager.enqueue(request);
        } catch (RuntimeException e) {
            Logger.warn("DownloadListenerImpl", "cannot download " + url, e);
        }
    }
}
