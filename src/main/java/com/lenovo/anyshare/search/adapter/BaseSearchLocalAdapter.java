package com.lenovo.anyshare.search.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageOptions;
import com.lenovo.anyshare.SearchItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchLocalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<SearchItem> items = new ArrayList<>();
    protected boolean autoRefresh = true;
    protected boolean showEmptyView = true;
    protected ImageOptions scrollController;
    /**
     * Any scroll-state change marks the controller as scrolling. State 0 is SCROLL_STATE_IDLE, so
     * idle gets setScrolling(true) followed by onScrollIdle(). With no controller, events are
     * ignored.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int i) {
            super.onScrollStateChanged(recyclerView, i);
            if (scrollController != null) {
                scrollController.setScrolling(true);
                if (i == 0) {
                    scrollController.onScrollIdle();
                }
            }
        }
    };
}
