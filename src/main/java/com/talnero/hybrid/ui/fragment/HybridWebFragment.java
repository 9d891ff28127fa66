/*
 * Shows a HybridWebView that is set before the fragment builds its view. onCreateView removes that
 * view from any earlier parent and returns it as the fragment's root, or returns an empty
 * FrameLayout if none was set. Resume and pause are passed to the inner WebView, and onDestroyView
 * removes it from its parent again.
 */
package com.talnero.hybrid.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.HybridWebView;

/**
 * Shows the web view of a hybrid page; the page's controller owns the view. Its arguments carry
 * the page's callback name while the page waits for a result from another screen.
 */
public class HybridWebFragment extends Fragment {
    private HybridWebView webView;

    public void setHybridWebView(HybridWebView webView) {
        this.webView = webView;
    }

    public HybridWebView getHybridWebView() {
        return webView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a web view the fragment still gets a valid, empty root.
        if (webView == null) {
            return new FrameLayout(inflater.getContext());
        }
        // Android refuses to add a view that already has a parent, so the view is detached from
        // its old container first.
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.getWebView().onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.getWebView().onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Detaching here lets the same view instance become the root of a later onCreateView.
        if (webView != null && webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        super.onDestroyView();
    }
}
