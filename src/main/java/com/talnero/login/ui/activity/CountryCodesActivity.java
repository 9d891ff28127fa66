/*
 * Shows the countries from CountryListHandler as "name (code)" labels in a plain ArrayAdapter. A
 * parallel items list maps a tapped row back to its CountryCodeItem. Every text change reruns
 * load, which queries the handler through AsyncTaskRunner and rebuilds both lists together in the
 * callback.
 */
package com.talnero.login.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.CountryListHandler;
import com.lenovo.anyshare.CountryRepository;
import com.lenovo.anyshare.UseCase;
import com.lenovo.anyshare.country.CountryCodeItem;
import com.star.live.R;
import com.talnero.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The country (calling code) picker, route "/login/activity/countryCode": the country list
 * (CountryListHandler), filtered by the typed name. The picked entry goes back to the caller as
 * the Serializable extra "country_code_item" with RESULT_OK.
 */
public class CountryCodesActivity extends BaseActivity {

    public static final String EXTRA_COUNTRY_CODE_ITEM = "country_code_item";

    /**
     * Kept index for index with the adapter's labels; the click listener relies on this to turn a
     * row position into its item.
     */
    private final List<CountryCodeItem> items = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_country_codes_activity);
        ListView listView = findViewById(R.id.lv_country_codes);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes items directly, which holds only because load's callback
                // clears and refills items and the adapter in the same pass.
                select(items.get(position));
            }
        });
        EditText searchView = findViewById(R.id.et_country_search);
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit starts a new load with the whole current text, so clearing the field
                // passes "" rather than the null used by the first load.
                load(s.toString());
            }
        });
        // The first load has no keyword, so the full list appears before anything is typed.
        load(null);
    }

    /**
     * A null keyword lists every country with the device's country second; a keyword filters by
     * name.
     */
    private void load(final String keyword) {
        // A new handler per load, so each query gets its own callback and result.
        final CountryListHandler handler = new CountryListHandler(getApplicationContext());
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Starts empty, so when the handler calls onFailure instead of onResult the callback
            // clears the screen and shows no rows.
            List<CountryCodeItem> result = new ArrayList<>();

            @Override
            public void execute() {
                handler.setCallback(new UseCase.UseCaseCallback() {
                    @Override
                    public void onResult(Object value) {
                        result = ((CountryListHandler.CountryListResult) value).getItems();
                    }

                    @Override
                    public void onFailure() {
                    }
                });
                // The device's country from CountryRepository goes along with the keyword.
                handler.run(new CountryListHandler.CountryQuery(keyword, CountryRepository.getCountry(getApplicationContext())));
            }

            @Override
            public void callback(Exception e) {
                items.clear();
                adapter.clear();
                for (CountryCodeItem item : result) {
                    // Entries without a calling code are left out of both lists, e.g. an item with
                    // a null mCode never shows and cannot be picked.
                    if (item.mCode == null) {
                        continue;
                    }
                    items.add(item);
                    adapter.add(item.mDisplayCountry + " (" + item.mCode + ")");
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void select(CountryCodeItem item) {
        Intent data = new Intent();
        data.putExtra(EXTRA_COUNTRY_CODE_ITEM, item);
        setResult(Activity.RESULT_OK, data);
        // Finishing right after setResult hands the item to the caller; leaving by back instead
        // gives the default canceled result with no data.
        finish();
    }
}
