/*
 * Drives one hybrid page screen for its host activity. When the screen is created, saveState binds
 * the hybrid service, takes a pooled web view, attaches the bridges, places the fragment and loads
 * the address. Later lifecycle calls pause and resume the web view and pass activity results and
 * back presses to the page. At the end the view goes back to the pool and the service is unbound.
 * saveState must run first, since the other methods work on the fields it sets; the lifecycle
 * methods check those fields for null in case it never got that far.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.star.live.R;
import com.talnero.hybrid.HybridConfig;
import com.talnero.hybrid.ui.fragment.HybridWebFragment;

/**
 * Runs a hybrid page screen: takes a web view from the pool with the page's bridges, shows it in
 * a HybridWebFragment and follows the screen's lifecycle. The page's address is the intent's
 * "INTENT_TAG_URL", else "url", else its data.
 */
public class HybridPageModule implements HybridPageHost {
    private static final String FRAGMENT_TAG = "hybrid_web_fragment";

    private final FragmentActivity activity;
    /**
     * Holds the container the fragment goes into, and only takes effect if setFragmentId is called
     * before saveState. If the activity has no view with this id, the fragment goes into
     * android.R.id.content instead.
     */
    private int fragmentId = R.id.hybrid_web_view_fragment;
    private final WebViewBridgeManager bridgeManager = new WebViewBridgeManager();
    private HybridServiceConnector connector;
    private HybridWebView webView;
    private HybridWebFragment webFragment;
    private PageHelper pageHelper;

    public HybridPageModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public HybridServiceConnector getBinderProvider() {
        return connector;
    }

    /**
     * Sets the page up when the screen is created; savedInstanceState is the screen's restored
     * state, if any.
     */
    @Override
    public void saveState(Bundle savedInstanceState) {
        String url = readUrl(activity.getIntent());
        // Bound before the web view is set up, because attachBridges is handed this connector.
        connector = new HybridServiceConnector(activity);
        connector.bindHybridService();

        HybridConfig.ActivityConfig config = new HybridConfig.ActivityConfig();
        config.setUrl(url);
        config.setStyle(activity.getIntent().getIntExtra("style", 0));
        webView = bridgeManager.obtainWebView(activity, config);
        // When the pool gives no web view, only the update dialog is shown and nothing else is set
        // up, so webView, pageHelper and webFragment stay null.
        if (webView == null) {
            WebViewUpdateHelper.showUpdateDialog(activity);
            return;
        }
        // The bridges get the web view's hashCode as its id, together with the connector and the
        // page address.
        bridgeManager.attachBridges(activity, webView, webView.hashCode(), connector, url);
        pageHelper = new PageHelper(url, webView);

        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment restored = manager.findFragmentByTag(FRAGMENT_TAG);
        // After a recreation the fragment manager has already restored the fragment under
        // FRAGMENT_TAG, so it is reused and only given the new web view. A fresh fragment is added
        // only when none was found.
        webFragment = restored instanceof HybridWebFragment ? (HybridWebFragment) restored : new HybridWebFragment();
        webFragment.setHybridWebView(webView);
        if (restored == null) {
            int containerId = activity.findViewById(fragmentId) != null ? fragmentId : android.R.id.content;
            // commitAllowingStateLoss lets the add go through even if the activity's state has
            // already been saved.
            manager.beginTransaction().add(containerId, webFragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        // An intent without any address still gets the fragment, but the web view loads nothing.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    private static String readUrl(Intent intent) {
        if (intent == null) {
            return null;
        }
        String url = intent.getStringExtra("INTENT_TAG_URL");
        if (TextUtils.isEmpty(url)) {
            url = intent.getStringExtra("url");
        }
        if (TextUtils.isEmpty(url) && intent.getData() != null) {
            url = intent.getDataString();
        }
        return url;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.getWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.getWebView().onPause();
        }
    }

    @Override
    public void onStop() {
    }

    /**
     * A result the page waits for (a picked contact, a payment) goes to the callback name the
     * action left in the fragment's arguments, once.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Nothing is answered unless saveState has set up the fragment and web view and the
        // fragment has arguments.
        if (webFragment == null || webFragment.getArguments() == null || webView == null) {
            return;
        }
        Bundle args = webFragment.getArguments();
        String callbackName = args.getString("callbackName");
        if (TextUtils.isEmpty(callbackName)) {
            return;
        }
        // The name is removed before answering, so a second result for the same action finds no
        // name and is dropped.
        args.remove("callbackName");
        // RESULT_OK gives code "0"; anything else, RESULT_CANCELED included, gives "-1".
        String code = resultCode == Activity.RESULT_OK ? "0" : "-1";
        org.json.JSONObject response = ResponseBuilder.buildResponse(code);
        try {
            response.put("requestCode", requestCode);
            if (data != null && data.getData() != null) {
                response.put("data", data.getDataString());
            }
        } catch (org.json.JSONException ignored) {
        }
        webView.getResultBack().callback(callbackName, response.toString());
    }

    @Override
    public void onNewIntent(Intent intent) {
        String url = readUrl(intent);
        // A new intent reuses the current web view and loads the new address in it; an empty
        // address leaves the page as it is.
        if (webView != null && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false when there is no history lets the activity handle back itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * The screen is gone: the web view goes back to the pool without this page's bridges.
     */
    @Override
    public void onDestroyView() {
        if (webView != null) {
            // The field is cleared after recycling, so later calls such as onResume or onKeyDown
            // no longer touch a view the pool may have given to another page.
            bridgeManager.recycleWebView(webView);
            webView = null;
        }
    }

    @Override
    public void onDestroy() {
        if (connector != null) {
            // Unbinds the connection made in saveState; connector stays null if saveState never
            // ran.
            connector.unbindHybridService();
        }
    }

    @Override
    public HybridWebFragment getWebFragment() {
        return webFragment;
    }

    @Override
    public HybridWebView getHybridWebView() {
        return webView;
    }

    @Override
    public PageHelper getPageHelper() {
        return pageHelper;
    }
}
