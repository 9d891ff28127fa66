/*
 * Answers a country-list query: execute casts the request to CountryQuery, filterCountries reads
 * the full list from CountryRepository, then either filters it by keyword or hands it with the
 * region to CountryCodeUtils.addDisplayCountry. Every path ends in exactly one onResult call
 * carrying a new list.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.anyshare.country.CountryCodeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryListHandler extends UseCase {

    public static class CountryQuery {
        public String keyword;

        public String region;

        public CountryQuery(String keyword, String region) {
            this.keyword = keyword;
            this.region = region;
        }

        public String getKeyword() {
            return keyword;
        }

        public String getRegion() {
            return region;
        }
    }

    public static class CountryListResult {

        List<CountryCodeItem> items;

        public CountryListResult(List<CountryCodeItem> items) {
            this.items = items;
        }

        public List<CountryCodeItem> getItems() {
            return items;
        }
    }

    private Context context;

    @Override
    protected void execute(Object obj) {
        filterCountries((CountryQuery) obj);
    }

    public CountryListHandler(Context context) {
        this.context = context;
    }

    protected void filterCountries(CountryQuery requestValues) {
        List<CountryCodeItem> countries = CountryRepository.getCountries(context);
        // A non-null but empty keyword returns a copy of the whole list unfiltered; a null keyword
        // takes the region branch below instead.
        if(requestValues.getKeyword() != null && TextUtils.isEmpty(requestValues.getKeyword())){
            getCallback().onResult(new CountryListResult(new ArrayList<CountryCodeItem>(countries)));
            return ;
        }
        // Removals act on this copy while the loop walks the original list, so remove never
        // disturbs the iteration.
        List<CountryCodeItem> filter = new ArrayList<>(countries);
        if(requestValues.getKeyword() != null){
            // keep only real country entries whose name contains the keyword
            for (CountryCodeItem item : countries) {
                // An entry survives only if its view type is neither 1 nor 2 and its display name
                // contains the keyword, both lowered in Locale.US; e.g. keyword "IND" keeps
                // "India" and "Indonesia".
                if (item.mViewType != 1 && item.mViewType != 2
                        && item.mDisplayCountry.toLowerCase(Locale.US).contains(requestValues.getKeyword().toLowerCase(Locale.US))) {
                    continue;
                }
                filter.remove(item);
            }
        }else{
            // With no keyword nothing is removed; the copy goes with the region to
            // addDisplayCountry before being reported.
            CountryCodeUtils.addDisplayCountry(filter, requestValues.getRegion());
        }
        getCallback().onResult(new CountryListResult(filter));
    }
}
