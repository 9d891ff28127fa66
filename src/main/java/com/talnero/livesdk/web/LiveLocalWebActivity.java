/*
 * Portrait hybrid web page with back and close buttons, shown in a container whose top corners are
 * rounded. onCreate builds the page controller, reads the optional data_map extra to record the
 * portal and report an in_page event, and registers app-wide lifecycle callbacks and a local
 * broadcast receiver; onDestroy undoes both and closes the pay manager when the portal was payMax.
 * While open it broadcasts a PLAY flag: true when this activity resumes, false when some other
 * activity that is not a LiveActivity is created. It finishes on recharge, gift, share or follow
 * broadcasts and on a payment-result URL outside the cashier host.
 */
package com.talnero.livesdk.web;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.HybridPageFactory;
import com.lenovo.anyshare.HybridPageModule;
import com.lenovo.anyshare.HybridWebView;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveDialogController;
import com.lenovo.anyshare.LivePayManager;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.WebViewEventListener;
import com.star.live.R;
import com.talnero.hybrid.ui.BaseHybridActivity;
import com.talnero.livesdk.live.LiveActivity;

import java.io.Serializable;
import java.util.HashMap;

public class LiveLocalWebActivity extends BaseHybridActivity implements View.OnClickListener {
    private ImageView backButton;
    private ImageView closeButton;

    private String portal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_live_web_activity);

        // Assigned before saveState below, which is called on it.
        controller = HybridPageFactory.create(this);
        // setFragmentId applies only when the factory returns a HybridPageModule; a failed cast or
        // any other exception is swallowed and the controller is used as it is.
        try {
            ((HybridPageModule) controller).setFragmentId(R.id.hybrid_web_view_fragment);
        } catch (Exception e) {
        }
        controller.saveState(savedInstanceState);

        backButton = findViewById(R.id.live_web_back);
        closeButton = findViewById(R.id.live_web_close);
        FrameLayout view = findViewById(R.id.hybrid_web_view_fragment);

        // Outline clipping exists from API 21; older devices get square corners.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            // 16dp in pixels, e.g. 48 px at density 3.
            final int radius = DensityUtils.dpToPx(this, 16.0F);
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    // With a 1080x1500 view and radius 48 the rectangle runs from 0 to 1548
                    // vertically, so the two bottom rounded corners lie outside the view and only
                    // the top ones show.
                    int h = view.getHeight();
                    // Extend below the view so only the top corners are rounded.
                    outline.setRoundRect(0, 0, w, h + radius, radius);
                }
            });
        }

        findViewById(R.id.click_close).setOnClickListener(this);
        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Registered on the Application, so it sees every activity in the app, not just this one;
        // onDestroy unregisters it so the Application stops holding this activity.
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // data_map is optional; without it portal stays null, no in_page event is sent and
        // closePayMax does nothing.
        Serializable maps = getIntent().getSerializableExtra("data_map");
        if (maps != null) {
            HashMap<String, String> map;
            // The whole map, not just portal, becomes the in_page event's parameters.
            map = (HashMap<String, String>) maps;
            portal = map.get("portal");
            trackPage(map);
        }
        registerLocalReceiver();
    }

    @Override
    public void onClick(View v) {
        // When ClickDebouncer reports a fast click on this view, the tap is ignored.
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.click_close) {
            finish();
        } else if (viewId == R.id.live_web_back) {
            HybridWebView webView = getController().getHybridWebView();
            // Back only walks web history; with none it does nothing, and onPageFinished hides the
            // button in that state.
            if (webView.canGoBack()) {
                webView.goBack();
            }
        } else if (viewId == R.id.live_web_close) {
            finish();
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Installed here, after onCreate has built the controller, so the listener attaches to the
        // web view that controller holds.
        getController().getHybridWebView().setHybridWebViewClient(webViewClient);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LiveDialogController.getInstance().dismissShow("page_home");
        getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        closePayMax();
    }

    /**
     * Runs for every activity in the process while registered.
     */
    private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Any other newly created activity that is not a LiveActivity sends play=false.
            if (activity != null && !(activity instanceof LiveActivity)) {
                sendPlayBroadcast(false);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Only this instance resuming sends play=true, e.g. when the user returns to it from
            // another activity.
            if (activity == LiveLocalWebActivity.this) {
                sendPlayBroadcast(true);
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    private final WebViewEventListener webViewClient = new WebViewEventListener() {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Back is visible only while the web view has history to return to; recomputed after
            // each page load.
            backButton.setVisibility(view.canGoBack() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {
            // The cashier host comes from LiveConfig, with the default host shown here. A URL
            // containing callback/front-pay-result on any other host finishes the page, while the
            // same path on the cashier host or on the test host named below does not.
            String payMax = LiveConfig.getString(getBaseContext(), "live_payermax_host", "cashier.payermax.com");
            // A payment result callback outside the cashier host ends this page.
            if (url.contains("callback/front-pay-result") && !url.contains(payMax) && !url.contains("uat.shareitpay")) {
                finish();
            }
            // The close button is hidden on cashier pages through a TaskCallback; nothing in this
            // class makes it visible again.
            AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                @Override
                public void callback(Exception ignore) {
                    if (url.contains(payMax) && closeButton != null) {
                        closeButton.setVisibility(View.GONE);
                    }
                }
            });
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlString(WebView view, String url) {
            // No URL is intercepted here, unlike the full-screen activity, which intercepts
            // non-http URLs.
            return false;
        }

        @Override
        public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
            return false;
        }

        @Override
        public void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error) {
        }

        @Override
        public void onHistoryUpdated(WebView view, String url, boolean isBackHistoryItem) {
        }
    };

    /**
     * Sent through LocalBroadcastManager, so it reaches receivers in this process only; this
     * activity's own receiver gets it too and ignores PLAY.
     */
    private void sendPlayBroadcast(boolean isPlay) {
        Intent intent = new Intent();
        intent.setAction("com.talnero.live.BROADCAST");
        intent.putExtra("data_type", H5ActionType.PLAY);
        intent.putExtra("data_play", isPlay);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            H5ActionType dataType = (H5ActionType) intent.getSerializableExtra("data_type");
            // PLAY and NONE fall through with no action, so this activity's own play broadcasts do
            // not close it.
            switch (dataType) {
                case RECHARGE:
                case RECHARGE_ONE:
                case SEND_GIFT:
                case SEND_ONE_GIFT:
                case SHARE_LIVE:
                case FOLLOW_LIVE:
                    finish();
                    break;
            }
        }
    };

    public void registerLocalReceiver() {
        // Both actions are registered on the local manager, so only intents sent through
        // LocalBroadcastManager in this process are delivered.
        IntentFilter myIntentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        myIntentFilter.addAction("com.talnero.live.BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, myIntentFilter);
    }

    private void trackPage(HashMap<String, String> map) {
        // The data_map entries, portal included, are reported as the parameters of an in_page
        // event.
        StatsReporter.onEvent(this, "in_page", map);
    }

    public void closePayMax() {
        // Only a portal of exactly "payMax" closes the pay manager; null, empty or any other value
        // returns early.
        if (TextUtils.isEmpty(portal)) {
            return;
        }
        if (!portal.equals("payMax")) {
            return;
        }
        LivePayManager.Companion.getInstance().close();
    }
}
