package com.lenovo.anyshare;

/**
 * What a hybrid page shows now: the address it opened with and the one it is on.
 */
public class PageHelper {
    private final String initUrl;
    private final HybridWebView webView;

    public PageHelper(String initUrl, HybridWebView webView) {
        this.initUrl = initUrl;
        this.webView = webView;
    }

    public String getInitUrl() {
        return initUrl;
    }

    public String getCurrentUrl() {
        String url = webView.getWebView().getUrl();
        return url == null ? initUrl : url;
    }

    public String getTitle() {
        return webView.getWebView().getTitle();
    }
}
