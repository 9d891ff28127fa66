/*
 * A browser screen whose layout is built in code. onCreate creates the WebView first; if that
 * throws, it shows the update dialog and returns with no content, webView null and initSucceeded
 * false. Otherwise it builds the layout around the view, sets up settings and both clients, then
 * loads the address from readUrl. Back presses close a page's full-screen view first, then go back
 * in history, then close the screen. Subclasses reach the title bar, title, close button and
 * window full-screen flag through protected methods.
 */
package com.talnero.hybrid.ui.deprecated;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lenovo.anyshare.WebViewUpdateHelper;
import com.star.live.R;

/**
 * The plain in-app browser, route "/hybrid/activity/webclient" (web addresses without a route of
 * their own open here): a title bar with back and close, a progress bar and the page. The address
 * is the intent's "url", else "INTENT_TAG_URL", else its data. Pages may show video full screen.
 */
public class WebClientActivity extends FragmentActivity {
    /**
     * Null when construction failed; the back and lifecycle methods check for that before using
     * it.
     */
    protected WebView webView;
    /**
     * Kept in a field so that onBackPressed can ask it to close a full-screen view.
     */
    protected WebChromeClient chromeClient;
    protected ProgressBar progressBar;
    protected View headerView;
    private TextView titleView;
    private ImageView closeButton;
    private FrameLayout fullScreenContainer;
    /**
     * Set only after the view, layout, settings and clients are in place, and before the first
     * page load.
     */
    private boolean initSucceeded;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            webView = new WebView(this);
        } catch (RuntimeException e) {
            // No usable WebView package on the device.
            WebViewUpdateHelper.showUpdateDialog(this);
            // Leaves the activity with no content view; onResume, onPause and onDestroy skip the
            // missing web view.
            return;
        }
        // buildContent adds webView to the layout, so the view has to exist before this call.
        setContentView(buildContent());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pinch zoom is turned on, while the next line hides the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setWebViewClient(new BrowserClient());
        chromeClient = new BrowserChromeClient();
        webView.setWebChromeClient(chromeClient);
        initSucceeded = true;

        // Loading starts only after both clients are set, so the first page's progress and title
        // reach the bar.
        String url = readUrl(getIntent());
        // With no address the screen stays on a blank page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private View buildContent() {
        // 48dp in pixels. On a density of 3.0 that is 144, which sizes the header height and both
        // square buttons.
        int barHeight = dp(48);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        ImageView backButton = new ImageView(this);
        backButton.setImageResource(R.drawable.common_titlebar_return_bg_black);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        header.addView(backButton, new LinearLayout.LayoutParams(barHeight, barHeight));
        titleView = new TextView(this);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Zero width with weight 1 gives the title all the space between the two buttons; a long
        // title is cut with an ellipsis.
        header.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        closeButton = new ImageView(this);
        closeButton.setImageResource(R.drawable.webview_titlebar_close);
        closeButton.setScaleType(ImageView.ScaleType.CENTER);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        header.addView(closeButton, new LinearLayout.LayoutParams(barHeight, barHeight));
        headerView = header;
        root.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        // The horizontal style with a maximum of 100 matches the 0 to 100 values that
        // onProgressChanged reports.
        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2)));

        FrameLayout content = new FrameLayout(this);
        content.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Stacked over the web view in the same FrameLayout and hidden until a page asks for a
        // full-screen view.
        fullScreenContainer = new FrameLayout(this);
        fullScreenContainer.setVisibility(View.GONE);
        content.addView(fullScreenContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Zero height with weight 1 fills what remains below the 48dp header and the 2dp bar.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    private int dp(int value) {
        // The float result is truncated. For example, 2dp at a density of 2.625 gives 5.25, which
        // becomes 5.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Tries the "url" extra, then "INTENT_TAG_URL", then the data URI, treating an empty string as
     * missing at each step. The result may be null.
     */
    private static String readUrl(Intent intent) {
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("INTENT_TAG_URL");
        }
        if (TextUtils.isEmpty(url) && intent.getData() != null) {
            url = intent.getDataString();
        }
        return url;
    }

    /**
     * False when no web view could be made; the screen then only offers to update the WebView.
     */
    protected boolean initSucceeded() {
        return initSucceeded;
    }

    protected View getTitleBar() {
        return headerView;
    }

    protected TextView getTitleTextView() {
        return titleView;
    }

    protected View getCloseButton() {
        return closeButton;
    }

    /**
     * Only the window flag changes; the title bar and progress bar stay in the layout.
     */
    protected void setFullScreen(boolean fullScreen) {
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible full-screen container means a page's view is shown, and closing it takes
        // priority over history.
        if (chromeClient != null && fullScreenContainer != null && fullScreenContainer.getVisibility() == View.VISIBLE) {
            chromeClient.onHideCustomView();
        } else if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Web addresses stay in the page; other schemes (store, app links) go to the apps that take
     * them.
     */
    private class BrowserClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A null address and http or https addresses return false, so the WebView loads them
            // itself. Any other scheme goes to a VIEW intent; a "tel:" address, for example, opens
            // a dialer if one is installed.
            if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
                return false;
            }
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            } catch (RuntimeException e) {
                // startActivity throws when no app takes the intent; returning false then leaves
                // the address to the WebView.
                return false;
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The bar is shown at each page start and hidden at its finish, while
            // onProgressChanged moves it in between.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Progress, the page's title, and a page's full-screen view (for example a playing video).
     */
    public class BrowserChromeClient extends WebChromeClient {
        private View customView;
        private CustomViewCallback customViewCallback;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // Empty titles are ignored, so the last title shown stays.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // Only one full-screen view is held; a second request is answered at once as already
            // hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            customView = view;
            customViewCallback = callback;
            fullScreenContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            fullScreenContainer.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the web view laid out underneath the full-screen
            // view.
            webView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onHideCustomView() {
            // Reached from onBackPressed as well as from the WebView; with nothing shown it
            // returns, so a second call does nothing.
            if (customView == null) {
                return;
            }
            fullScreenContainer.removeView(customView);
            fullScreenContainer.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            customView = null;
            if (customViewCallback != null) {
                // The page is told only after the view is removed, and the callback is cleared so
                // it fires once.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
        }
    }
}
