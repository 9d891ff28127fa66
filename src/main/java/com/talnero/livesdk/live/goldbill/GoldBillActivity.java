/*
 * Lists the user's gold transactions page by page. onCreate connects an adapter to the shared
 * transactions list and sets up a SmartRefreshLayout with pull-to-refresh off and load-more on,
 * then loads the first page and reports a page view. Each load queries 20 items off the main
 * thread from the saved cursor. On the UI thread it appends them, turns off load-more when the
 * returned cursor is empty, and stops the load-more footer.
 */
package com.talnero.livesdk.live.goldbill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.remote.data.QueryTransactionRsp;
import com.talnero.livesdk.remote.data.TransactionDto;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldBillActivity extends BaseActivity {
    /**
     * The adapter is given this same list, so appending to it and calling notifyDataSetChanged is
     * enough to show a page.
     */
    private final List<TransactionDto> transactions = new ArrayList<>();
    private GoldBillAdapter adapter;
    /**
     * Null for the first page, then the cursor from the last successful response.
     */
    @Nullable
    private String cursor;
    private String portal;
    private SmartRefreshLayout refreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        portal = getIntent().getStringExtra("portal");

        setContentView(R.layout.activity_live_gold_bill_layout);

        findViewById(R.id.gold_bill_back).setOnClickListener(this::onBackClick);
        RecyclerView goldBillList = findViewById(R.id.gold_bill_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new LoadMoreFooter(this), ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(this, 20.0F));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);
        goldBillList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoldBillAdapter();
        adapter.setTransactions(transactions);
        goldBillList.setAdapter(adapter);
        loadFirstPage();
        trackPageView("/x/x");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        loadData();
    }

    private void loadFirstPage() {
        loadData();
    }

    private void loadData() {
        // The network fetch runs through AsyncTaskRunner, and UI updates are posted back with
        // runOnUiThread.
        AsyncTaskRunner.execute(this::fetchBills);
    }

    private void fetchBills() {
        try {
            // The first call passes a null cursor. If the response carries a non-empty cursor, the
            // next load-more sends it; an empty cursor ends paging.
            QueryTransactionRsp rspWrapper = LiveApiFacade.LiveRmiClient.queryTransaction(20, cursor);
            cursor = rspWrapper.getCursor();
            // Captured as a final copy for the UI lambda.
            final String nextCursor = cursor;
            runOnUiThread(() -> {
                transactions.addAll(rspWrapper.getList());
                if (TextUtils.isEmpty(nextCursor)) {
                    refreshLayout.setEnableLoadMore(false);
                }
                onDataLoaded();
            });
        } catch (MobileClientException e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike, so the load-more footer never stays spinning.
            runOnUiThread(this::finishRefresh);
        }
    }

    private void onDataLoaded() {
        // Skips adapter updates once the activity is finishing, because a fetch can complete after
        // the user leaves.
        if (isFinishing()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void finishRefresh() {
        if (isFinishing()) {
            return;
        }
        refreshLayout.finishLoadMore();
    }

    private void trackPageView(String itemId) {
        // The page name plus the id, e.g. "/live_gold_bill" + "/x/x" gives "/live_gold_bill/x/x".
        String pveFull = getPageName() + itemId;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveFull);
        // The portal extra from the launching intent; it may be null if the intent had none.
        params.put("portal", portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(this, "show_live", params);
    }

    @Override
    public String getPageName() {
        return "/live_gold_bill";
    }
}
