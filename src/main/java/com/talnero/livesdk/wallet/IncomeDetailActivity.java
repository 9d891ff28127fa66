/*
 * Lists the income records that fall between two timestamps passed in through start. onCreate
 * reads the range from the intent and builds the list, in that order. It then fetches the records
 * in the background through AsyncTaskRunner and hands them to IncomeDetailListAdapter in the
 * callback.
 */
package com.talnero.livesdk.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.StarInfo;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;

import java.util.List;

public class IncomeDetailActivity extends FragmentActivity {
    RecyclerView recyclerView;
    IncomeDetailListAdapter adapter;
    long fromTsp, toTsp;

    /**
     * The range travels as the long extras from-tsp and to-tsp, which onCreate reads back under
     * the same keys.
     */
    public static void start(Context context, long from, long to) {
        Intent intent = new Intent(context, IncomeDetailActivity.class);
        intent.putExtra("from-tsp", from);
        intent.putExtra("to-tsp", to);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_income_detail);
        Intent intent = getIntent();
        if (getIntent()!=null){
            // A missing extra falls back to 0 for that end of the range.
            fromTsp = intent.getLongExtra("from-tsp", 0);
            toTsp = intent.getLongExtra("to-tsp", 0);
        }

        // initViews must run before loadData, because the load callback writes into the adapter
        // that initViews creates.
        initViews();
        loadData();
    }

    void initViews() {
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = findViewById(R.id.rv);
        adapter = new IncomeDetailListAdapter(new IncomeDetailListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String uid) {

            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    void loadData() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            List<StarInfo> incomes;

            @Override
            public void execute() throws Exception {
                incomes = LiveApiFacade.LiveRmiClient.listByRange(fromTsp, toTsp);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    ToastUtils.show(R.string.comm_network_error, Toast.LENGTH_SHORT);
                }
                adapter.setRecords(incomes);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
