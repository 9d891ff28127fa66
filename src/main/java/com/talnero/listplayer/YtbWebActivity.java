/*
 * Shows a web page in the app's browser activity, restyled with a white title bar and a black
 * status bar, and able to play page video full screen. When the page asks for a custom view, the
 * inner chrome client hides the header and enters full screen. Leaving full screen reverses this
 * and then runs the parent's hide handling. The activity can also hold the screen in one
 * orientation when the configuration changes.
 */
package com.talnero.listplayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;

import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.StatusBarHelper;
import com.talnero.core.lang.ObjectStore;
import com.talnero.hybrid.ui.deprecated.WebClientActivity;

public class YtbWebActivity extends WebClientActivity {

    private static final String watchUrlBase;
    private static final String searchUrlBase;

    static {
        watchUrlBase = LiveConfig.getString(ObjectStore.getContext(), "key_ytb_watch_url", "http://m.youtube.com/watch?v=");
        searchUrlBase = LiveConfig.getString(ObjectStore.getContext(), "key_ytb_search_url", "http://m.youtube.com/results?q=");
    }

    /**
     * Holds the orientation lock: 1 keeps portrait, 0 keeps landscape, and any other value, such
     * as the initial -1, applies no lock.
     */
    private int lockedOrientation = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If parent setup failed, the rest is skipped, so webView is never touched here in that
        // case.
        if (!initSucceeded()) {
            return;
        }
        // Assigned to the inherited field as well as set on the view, so other code that reads
        // chromeClient sees this full-screen-aware client.
        chromeClient = new YtbWebActivity.CustomViewChromeClient();
        webView.setWebChromeClient(chromeClient);
        webView.getSettings().setBuiltInZoomControls(false);
        applyBrowserTheme();
    }

    private void applyBrowserTheme() {
        try {
            // Each step depends on parent views already built by onCreate, so this runs only after
            // initialization has succeeded.
            StatusBarHelper.setStatusBarColor(this, com.star.live.R.color.black);
            ClickDebouncer.setBackgroundResource(getTitleBar(), com.star.live.R.color.white);
            getTitleTextView().setTextColor(Color.BLACK);
            getTitleTextView().setText(com.star.live.R.string.common_tip_loading);
            ClickDebouncer.setBackgroundResource(getCloseButton(), com.star.live.R.drawable.webview_titlebar_close);
            progressBar.setProgressDrawable(getResources().getDrawable(com.star.live.R.drawable.ytb_browser_progress_bar_states));
        } catch (Exception e) {
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotating the device away from the locked orientation requests it back, for example a
        // landscape turn under lock 1 requests portrait.
        if (lockedOrientation == 1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } else if (lockedOrientation == 0) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    class CustomViewChromeClient extends WebClientActivity.BrowserChromeClient {

        private CustomViewChromeClient() {
            super();
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
            // The header is hidden after the parent shows the view, so the video fills the whole
            // window.
            super.onShowCustomView(view, callback);
            YtbWebActivity.this.headerView.setVisibility(View.GONE);
            YtbWebActivity.this.setFullScreen(true);
        }

        @Override
        public void onHideCustomView() {
            // Header and status bar are restored before the parent's handling, which runs only
            // later from the scheduled callback.
            YtbWebActivity.this.headerView.setVisibility(View.VISIBLE);
            YtbWebActivity.this.setFullScreen(false);
            StatusBarHelper.resetStatusBar(YtbWebActivity.this);

            // Defer the default handling slightly after leaving full screen
            AsyncTaskRunner.schedule(new AsyncTaskRunner.TaskCallback() {

                @Override
                public void callback(Exception exception) {
                    // The qualified super call reaches the parent client's method from inside the
                    // anonymous callback, and the exception argument is not used.
                    CustomViewChromeClient.super.onHideCustomView();
                }
            }, 0, 50);
        }
    }
}
