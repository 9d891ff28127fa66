/*
 * Shows a paged list of diamond transactions, fetched 20 at a time with a server-returned cursor.
 * The bills list is shared with the adapter and grows at the end with each page. The first page
 * loads in onCreate, and each load-more gesture fetches the next page on a background thread.
 * Results are posted back to the UI thread, and an empty cursor disables further loading. A
 * page-show event is logged once on creation.
 */
package com.talnero.livesdk.live.goldbill;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.StatsReporter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.star.live.R;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.remote.data.DiamondsTransactionDto;
import com.talnero.livesdk.remote.data.DiamondsTransactionRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * #互动直播#银币流水
 */
@SuppressLint("ModuleApiLint")
public class SilveBillActivity extends BaseActivity {
    /**
     * Handed to the adapter by reference, so appending here and then notifying is enough to show a
     * new page. Items are only added, on the UI thread.
     */
    private final List<DiamondsTransactionDto> bills = new ArrayList<>();
    private String portal;
    private SmartRefreshLayout refreshLayout;
    /**
     * Null for the first request, then replaced by each response's cursor; empty or null means
     * there are no more pages.
     */
    private String cursor;
    private SilverBillAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle saved) {
        super.onCreate(saved);
        portal = getIntent().getStringExtra("portal");
        setContentView(R.layout.activity_live_gold_bill_layout);
        ((TextView) findViewById(R.id.title)).setText(getString(R.string.live_silver_bill_title));
        findViewById(R.id.gold_bill_back).setOnClickListener(this::onBackClick);

        RecyclerView recyclerView = findViewById(R.id.gold_bill_list);
        refreshLayout = findViewById(R.id.refresh_layout);
        // Pull-to-refresh is off; the footer's load-more gesture is the only way to fetch further
        // pages.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setRefreshFooter(new LoadMoreFooter(this), -1, DensityUtils.dpToPx(this, 20.0F));
        // The cast fixes the method reference to the OnLoadMoreListener type expected by
        // setOnLoadMoreListener.
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onRefresh);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SilverBillAdapter();
        adapter.setItems(bills);
        recyclerView.setAdapter(adapter);
        loadInitial();
        logPageShow("/x/x");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onRefresh(RefreshLayout refreshEvent) {
        loadDataAsync();
    }

    private void loadInitial() {
        loadDataAsync();
    }

    private void loadDataAsync() {
        AsyncTaskRunner.execute(this::fetchBills);
    }

    private void fetchBills() {
        try {
            // Runs on the background thread; each request asks for 20 items after the current
            // cursor.
            DiamondsTransactionRsp rsp = LiveApiFacade.LiveRmiClient.getDiamondTransactions(20, cursor);
            List<DiamondsTransactionDto> page = rsp.getList();
            cursor = rsp.getCursor();
            // The local keeps the cursor value from this response for the UI-thread check,
            // whatever happens to the field afterwards.
            final String nextCursor = cursor;
            runOnUiThread(() -> {
                // Load-more is turned off only when the cursor comes back empty, so a short page
                // with a cursor still allows another request.
                if (TextUtils.isEmpty(nextCursor)) {
                    refreshLayout.setEnableLoadMore(false);
                }
                bills.addAll(page);
                refreshList();
            });
        } catch (MobileClientException e) {
            e.printStackTrace();
        } finally {
            // Posted in finally so the footer stops spinning on failure as well. It is queued
            // after the success runnable, so the rows are added before loading finishes.
            runOnUiThread(this::finishLoading);
        }
    }

    private void refreshList() {
        // Posted callbacks can run after the activity has begun finishing, so UI updates are
        // skipped then.
        if (isFinishing()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    private void finishLoading() {
        if (isFinishing()) {
            return;
        }
        refreshLayout.finishLoadMore();
    }


    private void logPageShow(String pveSuc) {
        // Joins the page name with the given suffix and sends it as pve_cur. It also sends the
        // portal extra, which may be null if the intent carried none.
        String pve = getPageName() + pveSuc;
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pve);
        map.put("portal", portal);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(this, "show_live", map);
    }

    @Override
    public String getPageName() {
        return "/live_gold_bill";
    }
}
