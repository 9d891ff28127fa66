/*
 * Wraps a WebView with script and DOM storage switched on, so the same instance can serve page
 * after page. prepare gives it a screen's context and settings; reset strips listeners, history,
 * user agent and download listener and returns it to the application context. Navigation and error
 * events from the inner client are forwarded to the listener if one is set, and without one URLs
 * are not overridden. Answers to the page become script calls of a named function, posted to the
 * main thread through evaluateJs.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.talnero.hybrid.HybridConfig;

import org.json.JSONObject;

/**
 * The web view of a hybrid page, kept in a pool between pages. Page events go to the one
 * WebViewEventListener set with setHybridWebViewClient; answers to the page's calls go back
 * through getResultBack() as script.
 */
public class HybridWebView extends FrameLayout {
    private final WebView webView;
    private final ResultBack resultBack = new ResultBack();
    /**
     * The main looper's handler, so script coming from bridge threads runs on the thread the
     * WebView is used from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebViewEventListener eventListener;
    /**
     * Set by reset. reset also clears history at once, but the about:blank load only completes
     * later, so this flag clears the history again when that load finishes.
     */
    private boolean clearHistoryOnFinish;

    /**
     * Answers of actions that reply later; they reach the page as a call of the callback name.
     */
    public final ResultCallback bridgeListener = new ResultCallback() {
        @Override
        public void onResult(String callbackId, String result) {
            // Goes through ResultBack, so the answer is quoted and posted to the main thread like
            // any other.
            resultBack.callback(callbackId, result);
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    public HybridWebView(Context context) {
        super(context);
        // The inner view takes the constructor's context; prepare can only switch it later when
        // that context is a MutableContextWrapper.
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new EventClient());
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Makes a pooled view the given screen's own: the view works in that context until it goes
     * back to the pool, and takes the page's settings.
     */
    public void prepare(Context context, HybridConfig.WebConfig config) {
        // Only a MutableContextWrapper can be repointed; with any other context the view keeps the
        // one it was built with.
        if (getContext() instanceof MutableContextWrapper && context != null) {
            ((MutableContextWrapper) getContext()).setBaseContext(context);
        }
        if (config instanceof HybridConfig.Options) {
            HybridConfig.Options options = (HybridConfig.Options) config;
            WebSettings settings = webView.getSettings();
            settings.setSupportZoom(options.isSupportZoom());
            settings.setBuiltInZoomControls(options.isSupportZoom());
            if (!TextUtils.isEmpty(options.getUserAgent())) {
                // The page's agent is appended to the system default: for example, the default
                // agent, a space, then the page's text.
                settings.setUserAgentString(WebSettings.getDefaultUserAgent(getContext()) + " " + options.getUserAgent());
            }
            if (options.isTransparent()) {
                webView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Back to a blank page with no listeners, in the application's context, ready for the pool.
     */
    void reset() {
        // Dropped first, so events from stopping and from loading the blank page reach no old
        // listener.
        eventListener = null;
        webView.stopLoading();
        // Null returns the agent to the system default.
        webView.getSettings().setUserAgentString(null);
        clearHistoryOnFinish = true;
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.setDownloadListener(null);
        if (getContext() instanceof MutableContextWrapper) {
            MutableContextWrapper wrapper = (MutableContextWrapper) getContext();
            // The application context outlives any screen, so the pooled view's context no longer
            // points at the screen it served.
            wrapper.setBaseContext(wrapper.getApplicationContext());
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public ResultBack getResultBack() {
        return resultBack;
    }

    @SuppressLint("JavascriptInterface")
    public void addBridge(Object bridge, String name) {
        // The bridge becomes visible to script under this name; removeBridge takes it away by the
        // same name.
        webView.addJavascriptInterface(bridge, name);
    }

    public void removeBridge(String name) {
        webView.removeJavascriptInterface(name);
    }

    public void setDownloadListener(DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public void setCacheWebViewClient(CacheWebViewClient client) {
        // The client only adjusts the inner view's settings; it does not become the view's
        // WebViewClient, so EventClient stays in place.
        client.apply(webView.getSettings());
    }

    public void setHybridWebViewClient(WebViewEventListener listener) {
        this.eventListener = listener;
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * An address is loaded; anything else runs as script in the page. Safe from any thread, and
     * runs whether or not the view is attached yet.
     */
    public void evaluateJs(final String js) {
        if (TextUtils.isEmpty(js)) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isAddress(js)) {
                    webView.loadUrl(js);
                } else {
                    // A "javascript:" prefix is stripped because evaluateJavascript takes bare
                    // script; for example, "javascript:f(1)" runs "f(1)".
                    webView.evaluateJavascript(js.startsWith("javascript:") ? js.substring("javascript:".length()) : js, null);
                }
            }
        });
    }

    private static boolean isAddress(String text) {
        // Only these four prefixes count as addresses; a javascript: string or a bare call is
        // treated as script.
        return text.startsWith("http://") || text.startsWith("https://") || text.startsWith("file://") || text.startsWith("about:");
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    public class ResultBack {
        /**
         * Calls the page's function of that name with the answer as its string argument.
         */
        public void callback(String name, String params) {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // quote turns the answer into a string literal: name "cb" with params {"a":1} gives
            // cb("{\"a\":1}"), and a null answer becomes an empty string.
            evaluateJs(name + "(" + JSONObject.quote(params == null ? "" : params) + ")");
        }
    }

    private class EventClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (eventListener != null) {
                eventListener.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // History is cleared only once, on the first finished load after reset.
            if (clearHistoryOnFinish) {
                clearHistoryOnFinish = false;
                view.clearHistory();
            }
            if (eventListener != null) {
                eventListener.onPageFinished(view, url);
            }
        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            if (eventListener != null) {
                eventListener.onHistoryUpdated(view, url, isReload);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (eventListener != null) {
                eventListener.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (eventListener != null) {
                eventListener.onReceivedRequestError(view, request, error);
                // Only main-frame failures also count as a page error, so a failed subresource
                // reaches the listener only through onReceivedRequestError.
                if (request.isForMainFrame()) {
                    eventListener.onReceivedError(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Without a listener, the view loads the address itself.
            return eventListener != null && eventListener.shouldOverrideUrlString(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return eventListener != null && eventListener.shouldOverrideRequest(view, request);
        }
    }
}
