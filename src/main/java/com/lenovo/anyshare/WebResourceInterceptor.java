/*
 * Contract for steering how a WebView handles URLs and requests. It has boolean checks to override
 * or block a URL, two ways to supply a WebResourceResponse, and setters for the current URL and
 * event callback, plus reset.
 */
package com.lenovo.anyshare;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebResourceInterceptor {
    interface Callback {
        void onEvent(String category, String action, String pkg, String url);
    }

    boolean shouldOverrideUrl(String url);

    boolean shouldBlockUrl(String url);

    void reset();

    void setUrl(String url);

    void setCallback(Callback callback);

    WebResourceResponse interceptRequest(WebView view, WebResourceRequest request);

    WebResourceResponse interceptUrl(WebView webView, String url);
}
