package com.lenovo.anyshare;

import android.content.MutableContextWrapper;

import com.talnero.core.lang.ObjectStore;

import java.util.ArrayDeque;

/**
 * Web views kept for reuse, so a page does not wait for a new one. Used on the main thread only.
 */
public class WebViewPool {
    private static final WebViewPool INSTANCE = new WebViewPool(2);

    private final ArrayDeque<HybridWebView> idle = new ArrayDeque<>();
    private final int maxIdle;

    protected WebViewPool(int maxIdle) {
        this.maxIdle = maxIdle;
    }

    public static WebViewPool getInstance() {
        return INSTANCE;
    }

    /**
     * A kept view, or a new one; null when the system cannot make a web view (for example no
     * WebView package is installed).
     */
    public HybridWebView obtain() {
        HybridWebView webView = idle.poll();
        if (webView != null) {
            return webView;
        }
        try {
            return new HybridWebView(new MutableContextWrapper(ObjectStore.getContext().getApplicationContext()));
        } catch (RuntimeException e) {
            Logger.warn("WebViewPool", "cannot create web view", e);
            return null;
        }
    }

    public void recycle(HybridWebView webView) {
        if (webView == null || idle.contains(webView)) {
            return;
        }
        webView.reset();
        if (idle.size() < maxIdle && !idle.contains(webView)) {
            idle.offer(webView);
        } else {
            webView.getWebView().destroy();
        }
    }
}
