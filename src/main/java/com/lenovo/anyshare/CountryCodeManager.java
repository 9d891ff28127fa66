/*
 * Loads the country list from the asset CountryCodes.json and answers name lookups from it through
 * the shared instance. init parses the asset through AsyncTaskRunner, but only in processes that
 * MetisConfig allows. It fills both the ordered list and the code-keyed map under the instance
 * lock. getCountries parses the asset on the caller's thread if the list is still empty, and
 * getCountryName reads the map. All three share the lock, so a lookup made while init is parsing
 * waits for the parse to finish.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryCodeManager {
    public static final CountryCodeManager instance = new CountryCodeManager();

    private final List<CountryCode> countries = new ArrayList<>();
    /**
     * Keyed by CountryCode.code. With a duplicate code, the later entry wins here, while the list
     * keeps both.
     */
    private final Map<String, CountryCode> countryByCode = new HashMap<>();

    public void init(final Context context) {
        String processName = MetisConfig.getProcessName(Process.myPid());
        // In other processes the list stays empty until getCountries loads it on demand.
        if (!MetisConfig.isAllowedProcess(context, processName)) {
            return;
        }
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (CountryCodeManager.this) {
                    String jsonText = readAssetText(context, "CountryCodes.json");
                    List<CountryCode> countryCodes = ImageListJson.parseList(jsonText, CountryCode.class);
                    // Both collections are cleared first, so a repeated init replaces the data
                    // instead of appending duplicates.
                    countries.clear();
                    countries.addAll(countryCodes);

                    countryByCode.clear();
                    for (CountryCode countryCode : countries) {
                        countryByCode.put(countryCode.code, countryCode);
                    }
                }
            }
        });
    }

    public synchronized String getCountryName(String code) {
        // Falls back to the code itself when the code is empty, unknown, or the data is not loaded
        // yet.
        if (!TextUtils.isEmpty(code) && countryByCode.containsKey(code)) {
            CountryCode countryCode = countryByCode.get(code);

            return countryCode == null ? code : countryCode.name;
        }

        return code;
    }


    /**
     * Joins the asset's lines, read as UTF-8, with nothing between them. On an IOException it
     * returns whatever text was read before the failure, possibly empty.
     */
    private String readAssetText(Context context, String name) {
        StringBuilder builder = new StringBuilder();
        InputStream is = null;
        BufferedReader reader = null;
        try {
            is = context.getAssets().open(name);
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            String str;
            while ((str = reader.readLine()) != null) {
                builder.append(str);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        return builder.toString();
    }

    /**
     * The countries of the asset list, read on the calling thread when init has not loaded them
     * yet.
     */
    public synchronized List<CountryCode> getCountries(Context context) {
        if (countries.isEmpty()) {
            List<CountryCode> countryCodes = ImageListJson.parseList(readAssetText(context, "CountryCodes.json"), CountryCode.class);
            // A null parse result leaves the list empty, so the next call reads the asset again.
            if (countryCodes != null) {
                countries.addAll(countryCodes);
                for (CountryCode countryCode : countries) {
                    countryByCode.put(countryCode.code, countryCode);
                }
            }
        }
        // Returns a copy, so callers can change their list without touching the cached one.
        return new ArrayList<>(countries);
    }

    /**
     * One entry of CountryCodes.json. The Gson annotations bind the JSON keys code, name and
     * dial_code to these fields.
     */
    public static class CountryCode {
        @SerializedName("code")
        public String code;
        @SerializedName("name")
        public String name;
        @SerializedName("dial_code")
        public String dialCode;
    }
}
