/*
 * Dialog showing the web page named by the bundle_url argument in a LiveLocalWebView built on the
 * application context. onViewCreated reads the URL, then attachWebView either moves an existing
 * web view into web_view_container or creates one and loads the URL. reload re-reads the argument,
 * rebuilds the web view with loading started at once, and re-attaches it if the dialog's view
 * exists. A ResultListener given through setListener hears at most once whether the page at
 * exactly that URL finished or failed; onDestroy drops the listener and destroys the web view.
 */
package com.talnero.livesdk.web;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.HybridWebView;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.WebViewEventListener;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

public class LiveLocalWebDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Kept across recreation of the dialog's view hierarchy; attachWebView moves it into the new
     * container instead of building another.
     */
    private LiveLocalWebView webView;
    /**
     * Cleared after the first matching load or error, so it fires at most once per setListener
     * call.
     */
    private ResultListener listener;
    /**
     * Kept once read, so onViewCreated takes it from the arguments only the first time; reload
     * always re-reads it.
     */
    private String url;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_local_web_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no URL can be read and the dialog gets no web view.
        if (getArguments() == null) {
            return;
        }
        if (url == null) {
            url = getArguments().getString("bundle_url");
        }
        attachWebView(view);
    }

    private void attachWebView(View view) {
        if (url == null) {
            return;
        }

        view.findViewById(R.id.live_web_back).setOnClickListener(this);
        view.findViewById(R.id.live_web_close).setOnClickListener(this);
        view.findViewById(R.id.click_close).setOnClickListener(this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        FrameLayout container = view.findViewById(R.id.web_view_container);
        if (webView != null) {
            // A view can have only one parent, so it is detached from its old container first;
            // addView would throw IllegalStateException otherwise.
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            container.addView(webView, params);
        } else {
            // init false defers evaluateScript until the new view is in the container.
            createWebView(false);
            container.addView(webView, params);
            webView.evaluateScript(url);
        }
    }

    private void createWebView(boolean init) {
        if (url == null) {
            return;
        }
        // An existing web view is detached and destroyed before being replaced, so only one
        // instance is kept.
        if (webView != null) {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroyWebView();
        }
        // Built on the application context, not the fragment's activity.
        webView = new LiveLocalWebView(LiveSdk.application.getApplicationContext());
        webView.initWebView(url);
        webView.getHybridWebView().setHybridWebViewClient(new WebViewEventListener() {
            @Override
            public boolean shouldOverrideUrlString(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // url here is the callback parameter, so the field is reached through the outer
                // this. The match is exact: if the page finishes as .../page/ while the field
                // holds .../page, onPageLoaded is never called.
                if (listener != null && LiveLocalWebDialogFragment.this.url.equals(url)) {
                    listener.onPageLoaded(LiveLocalWebDialogFragment.this, view, url);
                    listener = null;
                }
            }

            @Override
            public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Only an error for the page URL itself, matched exactly, reports failure; errors
                // for other resources are ignored.
                if (listener != null && LiveLocalWebDialogFragment.this.url.equals(failingUrl)) {
                    listener.onFailure();
                    listener = null;
                }
            }

            @Override
            public void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error) {

            }

            @Override
            public void onHistoryUpdated(WebView view, String url, boolean isBackHistoryItem) {

            }
        });

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webView.setClipToOutline(true);
            // The radius is computed from the web view's context, the application context here.
            final int radius = DensityUtils.dpToPx(webView.getContext(), 16.0F);
            webView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    int w = view.getWidth();
                    int h = view.getHeight();
                    // Extend below the view so only the top corners are rounded.
                    outline.setRoundRect(0, 0, w, h + radius, radius);
                }
            });
        }
        // reload passes true, so the new view starts loading at once; attachWebView then takes its
        // existing-view branch and only re-parents it.
        if (init) {
            webView.evaluateScript(url);
        }
    }

    @Override
    public void onDestroy() {
        // The listener is dropped first, so no load or error event during teardown reaches the
        // owner.
        listener = null;
        if (webView != null) {
            webView.destroyWebView();
            webView = null;
        }
        super.onDestroy();
    }

    public static LiveLocalWebDialogFragment newInstance(String url) {
        Bundle args = new Bundle();
        // The URL travels in the arguments, so it is still available after the fragment is
        // recreated.
        args.putString("bundle_url", url);
        LiveLocalWebDialogFragment fragment = new LiveLocalWebDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    public LiveLocalWebDialogFragment setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Must run on the UI thread because it creates, removes and adds views.
     */
    @UiThread
    public void reload() {
        if (getArguments() == null) {
            return;
        }
        url = getArguments().getString("bundle_url");
        createWebView(true);
        // With no view yet, the new web view is kept and attached later by onViewCreated without
        // loading twice.
        if (getView() != null) {
            attachWebView(getView());
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.click_close) {
            dismiss();
        } else if (viewId == R.id.live_web_back) {
            // Back walks web history and dismisses the dialog once no history is left.
            HybridWebView webView = this.webView.getHybridWebView();
            if (webView != null) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    dismiss();
                }
            }
        } else if (viewId == R.id.live_web_close) {
            dismiss();
        }
    }

    @Override
    public boolean safeShow(@NonNull FragmentManager manager, @Nullable String tag) {
        // A fragment already added under the same tag is removed first, so showing again replaces
        // the old dialog instead of adding a second one with that tag.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commit();
        }
        return super.safeShow(manager, tag);
    }

    public interface ResultListener {
        void onPageLoaded(LiveLocalWebDialogFragment dialogFragment, WebView webView, String url);

        void onFailure();
    }
}
