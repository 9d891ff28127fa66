/*
 * Takes web views from one of two pools, attaches JavaScript bridges to them and returns them to
 * the matching pool when done. attachBridges stores the ShareitBridge and ClientBridge in fields,
 * so one manager tracks only the bridges of the most recently attached view. Recycling removes
 * both bridges by name, releases the ShareitBridge and clears all pending work on the main-thread
 * handler.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.talnero.hybrid.HybridConfig;

public class WebViewBridgeManager {
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShareitBridge shareitBridge;
    private ClientBridge clientBridge;

    @Nullable
    public HybridWebView obtainWebView(Context context, HybridConfig.WebConfig webViewParam) {
        // obtain may return null, so callers must handle a null view; only a non-null view is
        // prepared with the context and config.
        HybridWebView webView = WebViewPool.getInstance().obtain();
        if (webView != null) {
            webView.prepare(context, webViewParam);
        }
        return webView;
    }

    @Nullable
    public HybridWebView obtainSecondaryWebView(Context context, HybridConfig.WebConfig webViewParam) {
        HybridWebView webView = SecondaryWebViewPool.getInstance().obtain();
        if (webView != null) {
            webView.prepare(context, webViewParam);
        }
        return webView;
    }

    @SuppressLint("JavascriptInterface")
    public void attachBridges(Context context, HybridWebView webView, int webviewHashCode, HybridServiceConnector connector, String initUrl) {
        shareitBridge = new ShareitBridge(context, webviewHashCode, connector, webView.getResultBack(), webView.bridgeListener);
        clientBridge = new ClientBridge(context, connector);
        // detachBridges removes these bridges by the same two names, so any rename must change
        // both places together.
        webView.addBridge(shareitBridge, "shareitBridge");
        webView.addBridge(clientBridge, "client");
        shareitBridge.bindWebView(webviewHashCode);
        clientBridge.init(initUrl, webView);

        webView.setDownloadListener(new DownloadListenerImpl(context, connector));
    }

    public void recycleWebView(HybridWebView webView) {
        detachBridges(webView);
        WebViewPool.getInstance().recycle(webView);
        // Passing null removes every pending callback and message on this handler, not just those
        // for this view.
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void recycleSecondaryWebView(HybridWebView webView) {
        detachBridges(webView);
        SecondaryWebViewPool.getInstance().recycle(webView);
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void detachBridges(HybridWebView webView) {
        webView.removeBridge("shareitBridge");
        webView.removeBridge("client");
        // shareitBridge is null if attachBridges never ran; clientBridge gets no release call
        // here.
        if (shareitBridge != null) {
            shareitBridge.release();
        }
    }

    /**
     * Returns null until attachBridges has run.
     */
    public ClientBridge getClientBridge() {
        return clientBridge;
    }
}
