/*
 * Callback set resembling WebView client events. It covers load errors in both the
 * code-and-description form and the request-based form, page start and finish, and history updates
 * with a reload flag. It also has two URL override checks, one taking a WebResourceRequest and one
 * a plain string.
 */
package com.lenovo.anyshare;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

public interface WebViewEventListener {
    void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

    void onReceivedRequestError(WebView webView, WebResourceRequest request, WebResourceError error);

    void onPageFinished(WebView webView, String url);

    void onPageStarted(WebView webView, String url, Bitmap favicon);

    void onHistoryUpdated(WebView webView, String url, boolean isReload);

    boolean shouldOverrideRequest(WebView webView, WebResourceRequest request);

    boolean shouldOverrideUrlString(WebView webView, String url);
}
