/*
 * Single-method callback that receives a WebView together with a page URL.
 */
package com.lenovo.anyshare;

import android.webkit.WebView;

public interface WebPageListener {
    void onPageLoaded(WebView webView, String url);
}
