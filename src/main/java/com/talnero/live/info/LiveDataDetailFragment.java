/*
 * Shows a detailed statistics list fetched page by page with LiveAPI.getAnchorStatis(1, page). The
 * first page loads once the view is created and replaces the adapter's items. Each load-more from
 * the SmartRefreshLayout footer asks for currentPage + 1 and appends. currentPage is written only
 * after a request returns without throwing, so a failed load-more asks for the same page again
 * next time.
 */
package com.talnero.live.info;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveItemListener;
import com.lenovo.anyshare.LoadMoreFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.star.live.R;
import com.talnero.base.fragment.BaseFragment;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorStatis;

import java.util.ArrayList;

public class LiveDataDetailFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private LiveDateAdapter adapter;
    private ArrayList data;
    /**
     * Index of the last page fetched without an exception. It starts at 0 and is first set by the
     * first-page load.
     */
    private int currentPage;

    @Override
    public int getContentViewLayout() {
        return R.layout.fragment_live_data_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        loadFirstPage();
    }

    private void initViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh is off; only the footer's load-more is active.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new LoadMoreFooter(getContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                loadNextPage();
            }
        });
        data = new ArrayList();
        adapter = new LiveDateAdapter(getContext(), data, new LiveItemListener() {
        });
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAnimation(null);
    }

    private void loadFirstPage() {
        loadPage(0, true);
    }

    private void loadNextPage() {
        // Example: after pages 0 and 1 have loaded, currentPage is 1 and this requests page 2.
        loadPage(currentPage + 1, false);
    }

    private void loadPage(int page, boolean isFirstPage) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            private AnchorStatis statis = null;

            @Override
            public void execute() throws Exception {
                // The first argument is 1 here, while the summary fragment passes 0.
                statis = LiveAPI.getAnchorStatis(1, page);
                // Reached only when the request did not throw, so currentPage never moves to a
                // page that failed.
                currentPage = page;
            }

            @Override
            public void callback(Exception e) {
                // A failed request or a missing list leaves the adapter untouched and only ends
                // a pending load-more. The exception itself is dropped.
                if (statis == null || statis.getmSubStatis() == null) {
                    if (!isFirstPage) refreshLayout.finishLoadMore(false);
                    return;
                }
                if (isFirstPage) {
                    // The first page replaces any existing items; later pages append below them.
                    adapter.setItems(statis.getmSubStatis());
                    refreshLayout.finishRefresh();
                } else {
                    adapter.addItems(statis.getmSubStatis());
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }
}
