/*
 * RecyclerView that toggles an optional empty view when its adapter reports data changes.
 * setAdapter moves one shared AdapterDataObserver from the old adapter to the new one. Most change
 * callbacks then call updateEmptyView, which decides visibility from the device's connectivity
 * state rather than from the item count.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class LiveRecycleView extends RecyclerView {
    private View emptyView;

    public LiveRecycleView(@NonNull Context context) {
        super(context);
    }

    public LiveRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The observer is removed from the old adapter so only the current adapter drives updates.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Setting the view does not show or hide it; its visibility changes only with the next adapter
     * notification.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Item range changes are not passed on, so in-place content updates never toggle the empty
     * view; the other four callbacks all do.
     */
    private AdapterDataObserver dataObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            updateEmptyView();
        }
    };

    // Shows the empty view only when no network is available
    private void updateEmptyView() {
        if (emptyView == null) {
            return;
        }

        // The service is looked up on the application context. Without a connectivity manager, the
        // empty view is hidden.
        ConnectivityManager manager = (ConnectivityManager) getContext().getApplicationContext().
            getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager != null) {
            NetworkInfo ni = manager.getActiveNetworkInfo();
            if (ni != null && ni.isAvailable()) {
                emptyView.setVisibility(GONE);
            } else {
                emptyView.setVisibility(VISIBLE);
            }
        } else {
            emptyView.setVisibility(GONE);
        }
    }
}
