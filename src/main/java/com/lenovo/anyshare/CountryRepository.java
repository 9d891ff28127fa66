package com.lenovo.anyshare;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lenovo.anyshare.country.CountryCodeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The user's country: the SIM's country, else the country of the locale the app shows.
 */
public class CountryRepository {

    /**
     * The upper-case ISO code, or empty when neither gives one.
     */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        if (TextUtils.isEmpty(country) && LanguageUtils.currentLocale != null) {
            country = LanguageUtils.currentLocale.getCountry();
        }
        return country == null ? "" : country.toUpperCase(Locale.US);
    }

    /**
     * The country list of the phone login (asset CountryCodes.json), sorted by name: country code,
     * name and calling code.
     */
    public static List<CountryCodeItem> getCountries(Context context) {
        List<CountryCodeItem> items = new ArrayList<>();
        for (CountryCodeManager.CountryCode country : CountryCodeManager.instance.getCountries(context)) {
            CountryCodeItem item = new CountryCodeItem();
            item.id = items.size();
            item.mCountry = country.code;
            item.mDisplayCountry = country.name;
            item.mCode = country.dialCode;
            items.add(item);
        }
        Collections.sort(items, new Comparator<CountryCodeItem>() {
            @Override
            public int compare(CountryCodeItem o1, CountryCodeItem o2) {
                return String.valueOf(o1.mDisplayCountry).compareToIgnoreCase(String.valueOf(o2.mDisplayCountry));
            }
        });
        return items;
    }

    /**
     * The list's entry for the country code (such as "IN"), or null.
     */
    public static CountryCodeItem getCountry(Context context, String country) {
        for (CountryCodeItem item : getCountries(context)) {
            if (item.mCountry != null && item.mCountry.equalsIgnoreCase(country)) {
                return item;
            }
        }
        return null;
    }

    public static boolean isChinaCountry(String country) {
        return "CN".equalsIgnoreCase(country);
    }
}
