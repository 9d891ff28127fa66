/*
 * Hybrid web activity that lets http and https URLs load in its web view and reports every other
 * URL as intercepted. onCreate installs webViewClient on the controller's hybrid web view after
 * the base activity's setup; the listener only logs URL checks and page starts, and leaves finish,
 * error and history events empty.
 */
package com.talnero.livesdk.web;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.WebViewEventListener;
import com.talnero.hybrid.ui.HybridLocalActivity;

public class LiveLocalFullWebActivity extends HybridLocalActivity {
    public String tag = "LiveLocalFullWebActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so the base activity's own setup runs before the listener is
        // attached.
        getController().getHybridWebView().setHybridWebViewClient(webViewClient);
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }

    WebViewEventListener webViewClient = new WebViewEventListener() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
            // A missing request or URL is not intercepted (false), unlike shouldOverrideUrlString,
            // which intercepts a null URL.
            if (request != null && request.getUrl() != null) {
                String url = request.getUrl().toString();
                boolean isIntercept = true;
                Logger.debug(tag, "shouldOverrideUrlLoading   url " + url);
                if (url.contains("https://") || url.contains("http://")) {
                    isIntercept = false;
                }
                return isIntercept;
            }

            return false;
        }

        @Override
        public boolean shouldOverrideUrlString(WebView view, String url) {
            Logger.debug(tag, "shouldOverrideUrlLoading " + url);
            // A null URL is reported as intercepted.
            if (url == null)
                return true;
            boolean isIntercept = true;
            if (url.contains("http://") || url.contains("https://")) {
                isIntercept = false;
            }
            return isIntercept;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug(tag, "onPageStarted-----------" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onHistoryUpdated(WebView view, String url, boolean isBackHistoryItem) {
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error) {
        }
    };
}
