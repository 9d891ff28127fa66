package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.anyshare.country.CountryCodeItem;

/**
 * The phone login's default country: the list entry of the country the device is in (SIM, else
 * locale).
 */
public class CountryLocator {

    /**
     * Null when the device gives no country or the list has no entry for it.
     */
    public static CountryCodeItem locate(Context context) {
        if (context == null) {
            return null;
        }
        String country = CountryRepository.getCountry(context);
        if (TextUtils.isEmpty(country)) {
            return null;
        }
        return CountryRepository.getCountry(context, country);
    }
}
