/*
 * Wraps an android Uri; a string goes through UriUtils.parse, so a null or empty one becomes
 * Uri.EMPTY, and getUriString gives "" for a null or empty Uri.
 */
package com.lenovo.anyshare;

import android.net.Uri;

/**
 * 路由uri
 */
public class RouteUri {

    private Uri uri;

    public RouteUri(String url) {
        this.uri = UriUtils.parse(url);
    }

    public RouteUri(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUriString() {
        String uriString = "";
        if (!UriUtils.isEmpty(uri)) {
            uriString = uri.toString();
        }
        return uriString;
    }
}
