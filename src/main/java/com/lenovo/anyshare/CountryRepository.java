package com.lenovo.anyshare;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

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

    public static boolean isChinaCountry(String country) {
        return "CN".equalsIgnoreCase(country);
    }
}
