/*
 * Shows the wallet balance and one month's list of daily income records, with a tappable
 * year-month label that opens DatePickerDialog to pick another month. The year and month fields
 * hold the current selection, with a one-based month. onCreate seeds them from the current date
 * before initViews renders the label, then loadData fetches the balance and that month's records
 * in the background. Picking a date updates the fields and reloads the records, and tapping a
 * record opens IncomeDetailActivity with that record's start and end times.
 */
package com.talnero.livesdk.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;

import java.util.Calendar;
import java.util.List;

public class WalletActivity extends FragmentActivity {
    WalletAdapter adapter;
    RecyclerView recordsList;
    TextView balanceView,withdrawView, dateView;
    /**
     * month is one-based; day stays 0 until a date is picked.
     */
    int year, month, day;
    /**
     * Created on the first tap and reused after that, keeping its listener.
     */
    DatePickerDialog datePicker;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WalletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(calendar.YEAR);
        // Calendar months are zero-based, so one is added here; day is not set at this point.
        month = (calendar.get(calendar.MONTH) + 1);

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
        balanceView = findViewById(R.id.num);
        withdrawView = findViewById(R.id.withdraw);

        dateView = findViewById(R.id.date_picker);
        // The month is shown without zero padding, so month 3 appears as 3.
        dateView.setText(year + "-" + month);
        dateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datePicker == null) {
                    datePicker = new DatePickerDialog();
                    datePicker.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int y, int m, int d) {
                            year = y;
                            // The picker reports a zero-based month, which is turned back into the
                            // one-based form used by the fields, the label and the request.
                            month = (m+1);
                            day = d;
                            dateView.setText(year + "-" + month);
                            loadRecords(year, month);
                        }
                    });
                }

                // Passes the one-based month, which setDate converts back to zero-based.
                datePicker.setDate(year, month, day);
                datePicker.show(getSupportFragmentManager(), "date-picker");
            }
        });
        recordsList = findViewById(R.id.rv);
        adapter = new WalletAdapter(new WalletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DailyIncome record) {
                if (record != null) {
                    IncomeDetailActivity.start(WalletActivity.this, record.startTime, record.endTime);
                }
            }
        });
        recordsList.setLayoutManager(new LinearLayoutManager(this));
        recordsList.setAdapter(adapter);
    }

    void loadData() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // A failed fetch leaves the balance blank rather than showing 0.
            long balance = 0;

            @Override
            public void execute() throws Exception {
                balance = LiveApiFacade.LiveRmiClient.getLongTotal();
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    return;
                }
                balanceView.setText(String.valueOf(balance));
            }
        });

        // Handed to AsyncTaskRunner after the balance task, and does not depend on that task's
        // result.
        loadRecords(year, month);
    }

    void loadRecords(int year, int month) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            List<DailyIncome> records;

            @Override
            public void execute() throws Exception {
                // Uses the year and month parameters, which shadow the fields, so the request uses
                // the values passed in at call time.
                records = LiveApiFacade.LiveRmiClient.listByPage(year, month);
            }

            @Override
            public void callback(Exception e) {
                // On failure a toast is shown and the list keeps its previous records.
                if (e != null) {
                    ToastUtils.show(getString(R.string.comm_network_error), Toast.LENGTH_SHORT);
                    return;
                }
                adapter.setItems(records);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void withdraw(View view) {
        // Only shows a toast; no withdrawal request is made here.
        ToastUtils.show(getString(R.string.withdraw_toast), Toast.LENGTH_SHORT);
    }
}
