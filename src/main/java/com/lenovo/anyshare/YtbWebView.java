/*
 * Hosts the YouTube web player page in a WebView: create turns on script, DOM storage and playback
 * without a user gesture, and exposes the view itself to the page as "ytbBridge". Playback
 * commands become script strings that run on the UI thread. The page's callbacks arrive on a
 * WebView background thread and only log or change the ready flag. loadUrl and onPageError clear
 * that flag, and onReady sets it.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The web view of the YouTube web player. Commands go into the page's player as script; the page
 * reports back through the "ytbBridge" interface.
 */
public class YtbWebView extends WebView implements PlayerJsBridge {
    private boolean ready;
    private String currentUrl;

    public YtbWebView(Context context) {
        super(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public static YtbWebView create(Context context) {
        YtbWebView webView = new YtbWebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Registering the view itself makes every @JavascriptInterface method below callable from
        // the page.
        webView.addJavascriptInterface(webView, "ytbBridge");
        return webView;
    }

    public boolean isReady() {
        return ready;
    }

    @Override
    public void setSpeed(float speed) {
        evaluateScript("player.setPlaybackRate(" + speed + ")");
    }

    @Override
    public void setVolume(float volume) {
        // The value is multiplied by 100 and rounded, so 0.37 is sent as setVolume(37).
        evaluateScript("player.setVolume(" + Math.round(volume * 100) + ")");
    }

    @Override
    public void loadUrl(String url) {
        currentUrl = url;
        // A new page brings a new player, so readiness waits for that page's next onReady.
        ready = false;
        super.loadUrl(url);
    }

    @Override
    public void loadUrls(String[] urls) {
        if (urls != null && urls.length > 0) {
            // Only the first url is loaded; a null or empty array does nothing.
            loadUrl(urls[0]);
        }
    }

    @Override
    public void seekTo(double position) {
        evaluateScript("player.seekTo(" + position + ", true)");
    }

    @Override
    public void pause() {
        evaluateScript("player.pauseVideo()");
    }

    @Override
    public void evaluateScript(final String script) {
        // Posting runs evaluateJavascript on the view's UI thread, whichever thread called.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void onPageLoaded(String url) {
        Logger.debug("YtbWebView", "page loaded " + url);
    }

    @JavascriptInterface
    @Override
    public void onPageError(String url) {
        Logger.debug("YtbWebView", "page error " + url);
        ready = false;
    }

    @JavascriptInterface
    @Override
    public void onVideoEnded(String url) {
        Logger.debug("YtbWebView", "video ended " + url);
    }

    @JavascriptInterface
    @Override
    public void onVideoError(String url) {
        Logger.debug("YtbWebView", "video error " + url);
    }

    @JavascriptInterface
    @Override
    public void onReady() {
        ready = true;
        Logger.debug("YtbWebView", "player ready " + currentUrl);
    }
}
