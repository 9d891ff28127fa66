/*
 * A refresh header built in code: a 40dp-high, full-width frame holding a centred 20dp spinner
 * that starts hidden. The refresh layout reports each state change through onStateChanged, which
 * alone decides whether the spinner shows.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Pull-down header of the chat screen, where pulling loads older messages: a small spinner shown
 * while they load.
 */
@SuppressLint("ModuleApiLint")
public class ChatRefreshHeader extends SimpleComponent implements RefreshHeader {
    private final ProgressBar progressBar;

    public ChatRefreshHeader(Context context) {
        // Passes no attribute set, since the header is built entirely in code.
        super(context, null, 0);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        int size = DensityUtils.dpToPx(context, 20f);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        FrameLayout content = new FrameLayout(context);
        content.addView(progressBar, params);
        // The frame's 40dp height sets the header's height.
        addView(content, LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 40f));
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Any state but None shows the spinner, so it stays visible through pulling, releasing and
        // refreshing and hides only at rest.
        progressBar.setVisibility(newState == RefreshState.None ? View.GONE : View.VISIBLE);
    }
}
