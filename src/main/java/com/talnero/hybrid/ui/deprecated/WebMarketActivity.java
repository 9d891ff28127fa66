/*
 * Loads a URL from the intent in a hidden WebView, waiting for it to redirect to a store link. The
 * first trigger opens the store through MarketLauncher and finishes the screen. The triggers are
 * an intercepted market URL, a load error, a page start with no network, or a 15-second timeout.
 * Package, referrer, UTM values and forceUseGp come from intent extras and serve as the fallback
 * arguments.
 */
package com.talnero.hybrid.ui.deprecated;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.MarketLauncher;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.StatusBarHelper;
import com.star.live.R;
import com.talnero.core.net.NetUtils;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class WebMarketActivity extends FragmentActivity {


    /**
     * Flipped by the first launchMarket call; every later trigger sees it set and returns without
     * launching.
     */
    private AtomicBoolean loadFlag = new AtomicBoolean(false);
    private String url;
    private String pkgName;
    private String referrer;
    private String utmSource;
    private String utmMedium;
    private boolean forceUseGp;
    private Timer timeoutTimer;
    private WebView webView;
    private long loadStartTime;
    /**
     * Fires on the Timer thread and passes the intent fallback values to launchMarket through an
     * AsyncTaskRunner callback.
     */
    private TimerTask timeoutTask = new TimerTask() {

        @Override
        public void run() {

            AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                @Override
                public void callback(Exception exception) {
                    launchMarket(pkgName, referrer, utmSource, utmMedium, forceUseGp);

                }
            });

        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setStatusBarColor(getWindow(), 0);
        setContentView(R.layout.web_market_activity);
        webView = new WebView(this);
        webView.setWebViewClient(new WebMarketViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setSaveFormData(true);
        // The view is never attached to the layout; the page is loaded only so its redirects can
        // be watched.
        webView.setVisibility(View.INVISIBLE);
        if (getIntent().hasExtra("pkg_name")) {
            pkgName = getIntent().getStringExtra("pkg_name");
        }

        if (getIntent().hasExtra("referrer")) {
            referrer = getIntent().getStringExtra("referrer");
        }

        if (getIntent().hasExtra("utm_source")) {
            utmSource = getIntent().getStringExtra("utm_source");
        }

        if (getIntent().hasExtra("utm_medium")) {
            utmMedium = getIntent().getStringExtra("utm_medium");
        }

        if (getIntent().hasExtra("force_use_gp")) {
            // The default applies only if the extra exists but is not a boolean; without the
            // extra, the field stays false.
            forceUseGp = getIntent().getBooleanExtra("force_use_gp", true);
        }

        // Without a url extra, no timer starts and no page loads.
        if (getIntent().hasExtra("url")) {
            timeoutTimer = new Timer();
            timeoutTimer.schedule(timeoutTask, 15 * 1000);
            url = getIntent().getStringExtra("url");
            loadStartTime = System.currentTimeMillis();
            webView.loadUrl(url);
            Logger.debug("UI.WebMarketActivity", "load url=" + url + " time:" + loadStartTime);
        }
    }

    private void handleMarketUrl(String url) {
        try {
            url = url.substring(url.indexOf("?") + 1);
            String[] items = url.split("&");

            String id = "";
            // Any first item containing "id" qualifies; the id is everything after its first "=".
            if (items[0] != null && items[0].contains("id")) {
                id = items[0].substring(items[0].indexOf("=") + 1);
            }

            String referrer = "";
            if (items[1] != null && items[1].contains("referrer")) {
                referrer = items[1];
            }

            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(referrer)) {
                launchMarket(id, referrer, utmSource, utmMedium, true);

            } else {
                launchMarket(pkgName, this.referrer, utmSource, utmMedium, forceUseGp);
            }
        } catch (Exception e) {
            launchMarket(pkgName, this.referrer, utmSource, utmMedium, forceUseGp);
        }
    }

    private void launchMarket(final String pkgName, final String referrer,
                              final String utmSource, final String utmMedium, final boolean forceUseGp) {
        // Guarantees at most one store launch per screen.
        if (!loadFlag.compareAndSet(false, true)) {
            return;
        }
        cancelTimeout();
        // The launch runs in a scheduled callback with the application context because the
        // activity finishes immediately afterwards.
        AsyncTaskRunner.schedule(new AsyncTaskRunner.TaskCallback() {

            @Override
            public void callback(Exception exception) {
                MarketLauncher.launch(getApplicationContext(), pkgName, referrer, utmSource, utmMedium, forceUseGp);

            }
        }, 0L, 100L);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.verbose("UI.WebMarketActivity", getClass().getSimpleName() + ".onResume()");
        StatsReporter.onResume(this, "");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatsReporter.onPause(this, "");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is intentionally not saved.
    }

    @Override
    public void onDestroy() {
        // Cancels the pending timeout so it cannot trigger a launch after teardown.
        cancelTimeout();
        if (webView != null) {
            webView.destroy();
        }

        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * Called from both launchMarket and onDestroy; a second Timer.cancel has no effect.
     */
    private void cancelTimeout() {
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
    }

    class WebMarketViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Pair<Boolean, Boolean> p = NetUtils.getNetworkStatus(WebMarketActivity.this);
            // When both flags of the status pair are false, the page is abandoned and the store is
            // opened directly.
            boolean allNetOff = !p.first && !p.second;

            if (allNetOff) {
                launchMarket(pkgName, referrer, utmSource, utmMedium, forceUseGp);
                return;
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug("UI.WebMarketActivity", "overLoad url=" + url + " reload Time:" +
                    (System.currentTimeMillis() - loadStartTime));
            // Store links are consumed here and never loaded; all other URLs follow default
            // handling.
            if (url.startsWith("market://") || url.startsWith("https://play.google.com/")) {
                handleMarketUrl(url);
                return true;
            } else {
                return super.shouldOverrideUrlLoading(view, url);
            }
        }


        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            // Any load error falls back to the intent's values.
            launchMarket(pkgName, referrer, utmSource, utmMedium, forceUseGp);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }
}
