/*
 * Builds a 40dp-tall footer holding a centered row with a 16dp spinner and a hidden "no more"
 * label. The refresh layout drives it through two calls. setNoMoreData swaps which of the two
 * views shows. onStateChanged shows or hides the spinner as loading starts and ends, but only
 * while more data may come. The shared noMoreData flag stops a later state change from bringing
 * the spinner back over the label.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.star.live.R;

/**
 * Load-more footer of the live lists: a small spinner while the next page loads, and a
 * "no more" line once the list has no further pages.
 */
@SuppressLint("ModuleApiLint")
public class LoadMoreFooter extends SimpleComponent implements RefreshFooter {
    private final ProgressBar progressBar;
    private final TextView textView;
    /**
     * Starts false, so the spinner, not the label, shows until the layout reports the end of the
     * list.
     */
    private boolean noMoreData = false;

    public LoadMoreFooter(Context context) {
        super(context, null, 0);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        textView = new TextView(context);
        textView.setTextSize(12);
        textView.setText(R.string.live_load_more_no_more);
        textView.setVisibility(View.GONE);
        int size = DensityUtils.dpToPx(context, 16f);
        content.addView(progressBar, size, size);
        content.addView(textView);
        addView(content, LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(context, 40f));
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progressBar.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        textView.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
        // Returns true to tell the refresh layout that the footer has handled the no-more state
        // itself.
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (!noMoreData) {
            // For example, a newState of None (idle) hides the spinner, and any other state, such
            // as loading, shows it.
            progressBar.setVisibility(newState == RefreshState.None ? View.GONE : View.VISIBLE);
        }
    }
}
