/*
 * Wallet screen: shows the account balance and a list of daily incomes for one month, and opens an
 * income detail page when a row's "more" view is clicked. onViewCreated sets the current year and
 * month, wires the views, then loadBalance starts the balance request and the month's income
 * request, each through AsyncTaskRunner with views updated in its callback. Picking a date stores
 * the new year, month and day, relabels the picker as year-month and reloads that month's list.
 * The withdraw button only shows a toast.
 */
package com.talnero.livesdk.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DailyIncome;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;

import java.util.Calendar;
import java.util.List;

public class WalletFragment extends Fragment {
    TextView balanceView;
    TextView withdrawView;
    TextView datePickerView;
    RecyclerView recyclerView;
    WalletAdapter adapter;

    /**
     * month is kept 1-based (January is 1) throughout this class; day stays 0 until a date is
     * picked in the dialog.
     */
    int year;
    int month;
    int day;

    DatePickerDialog datePickerDialog;

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();
        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public WalletFragment() {
        // do nothing.
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_wallet, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and is stored as 3, the form shown on the
        // picker label and passed to listByPage.
        month = calendar.get(Calendar.MONTH) + 1; // base 0.
        // Must follow the year and month setup because initViews writes them into the label, and
        // must precede loadBalance because its callbacks use balanceView and adapter.
        initViews(view);
        loadBalance();
    }

    void initViews(View view) {
        balanceView = view.findViewById(R.id.num);
        withdrawView = view.findViewById(R.id.withdraw);
        withdrawView.setOnClickListener(this::onWithdrawClick);
        datePickerView = view.findViewById(R.id.date_picker);
        // No zero padding: March shows as year-3.
        datePickerView.setText(year + "-" + month);
        datePickerView.setOnClickListener(this::showDatePicker);

        recyclerView = view.findViewById(R.id.rv);
        // A row click opens IncomeDetailActivity for that day's startTime to endTime range; a null
        // item, such as from a view without a tag, is ignored.
        adapter = new WalletAdapter(new WalletAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DailyIncome dailyIncome) {
                if (dailyIncome != null) {
                    IncomeDetailActivity.start(getActivity(), dailyIncome.startTime, dailyIncome.endTime);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void onWithdrawClick(View v) {
        this.withdraw(v);
    }

    private void showDatePicker(View v) {
        // The dialog and its listener are created once and reused on later clicks; only the
        // preselected date changes per click.
        if (datePickerDialog == null) {
            datePickerDialog = new DatePickerDialog();
            datePickerDialog.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
                    WalletFragment.this.year = year;
                    // DatePicker months count from 0, so 2 (March) becomes 3 to keep the field
                    // 1-based.
                    WalletFragment.this.month = month + 1;
                    WalletFragment.this.day = dayOfMonth;
                    datePickerView.setText(WalletFragment.this.year + "-" + WalletFragment.this.month);
                    // Each date change reloads the list for the chosen month; the stored day is
                    // not part of the request.
                    loadIncomeList(WalletFragment.this.year, WalletFragment.this.month);
                }
            });
        }
        // Preselects the last stored year, month and day each time the dialog opens.
        datePickerDialog.setDate(year, month, day);
        datePickerDialog.show(getParentFragmentManager(), "date-picker");
    }

    void loadBalance() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // A failed request leaves the balance blank rather than showing 0.
            long balance = 0;

            @Override
            public void execute() throws Exception {
                // The result is kept in this callback's field so callback can read it after
                // execute returns.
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
        // The income list request starts straight after the balance request without waiting for
        // it; the two complete independently.
        loadIncomeList(year, month);
    }

    void loadIncomeList(int year, int month) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            List<DailyIncome> list;

            @Override
            public void execute() throws Exception {
                // year and month here are the method parameters, not the fields, so each request
                // keeps the month it was started for even if another date is picked meanwhile.
                list = LiveApiFacade.LiveRmiClient.listByPage(year, month);
            }

            @Override
            public void callback(Exception e) {
                // If the request failed, the previous month's rows stay and the error is shown.
                if (e != null) {
                    ToastUtils.show(R.string.comm_network_error, Toast.LENGTH_SHORT);
                    return;
                }
                // setItems ignores null, so a null result keeps the old rows; notifyDataSetChanged
                // is needed because setItems does not notify.
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void withdraw(View view) {
        ToastUtils.show(getString(R.string.withdraw_toast), Toast.LENGTH_SHORT);
    }
}
