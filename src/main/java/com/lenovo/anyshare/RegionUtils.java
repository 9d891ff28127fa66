package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Whether the device is in a region where some settings are not offered: the countries listed,
 * comma separated, in the cloud config "restricted_regions".
 */
public class RegionUtils {

    public static boolean isRestricted(Context context) {
        String regions = LiveConfig.getString(context, "restricted_regions", "");
        String country = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(regions) || TextUtils.isEmpty(country)) {
            return false;
        }
        for (String region : regions.split(",")) {
            if (country.equalsIgnoreCase(region.trim())) {
                return true;
            }
        }
        return false;
    }
}
