/*
 * Base RecyclerView adapter that holds the search items, two display flags defaulting to true, and
 * an optional ImageOptions controller that a scroll listener updates on every scroll-state change.
 */
package com.lenovo.anyshare.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageOptions;
import com.lenovo.anyshare.SearchItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts as an empty list, so reads before data is set see zero items instead of null.
     */
    protected List<SearchItem> items = new ArrayList<>();
    protected boolean autoRefresh = true;
    protected boolean showEmptyView = true;
    /**
     * May remain null; the listener checks it before every call.
     */
    protected ImageOptions scrollController;
    /**
     * Any scroll-state change marks the controller as scrolling, so idle gets setScrolling(true)
     * followed by onScrollIdle(). With no controller, events are ignored.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (scrollController != null) {
                scrollController.setScrolling(true);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollController.onScrollIdle();
                }
            }
        }
    };
}
