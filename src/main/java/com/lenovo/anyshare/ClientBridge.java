/*
 * Keeps the URL given to init and returns it to the page's script; before init it returns null.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.webkit.JavascriptInterface;

/**
 * The "client" interface of a page: which page the host opened.
 */
public class ClientBridge {
    private final Context context;
    private final HybridServiceConnector connector;
    private String initUrl;
    private HybridWebView webView;

    public ClientBridge(Context context, HybridServiceConnector connector) {
        this.context = context;
        this.connector = connector;
    }

    public void init(String initUrl, HybridWebView webView) {
        this.initUrl = initUrl;
        this.webView = webView;
    }

    /**
     * Without this annotation the page's JavaScript cannot call the method.
     */
    @JavascriptInterface
    public String getInitUrl() {
        return initUrl;
    }
}
