/*
 * Inserts or refreshes a current-country entry at index 1 of a country list, matching the given
 * name against each item's country or display name.
 */
package com.lenovo.anyshare;

import android.text.TextUtils;

import com.lenovo.anyshare.country.CountryCodeItem;

import java.util.List;

public class CountryCodeUtils {

    public static void addDisplayCountry(List<CountryCodeItem> list, String countryName) {
        // Needs at least two items, because index 1 is read or written below; an empty name leaves
        // the list unchanged.
        if (list.size() < 2 || TextUtils.isEmpty(countryName)) {
            return;
        }
        CountryCodeItem currentItem = new CountryCodeItem();
        // The id is the size before any insertion, for example 5 for a five-item list.
        currentItem.id = list.size();
        for (CountryCodeItem item : list) {
            // A country-field match wins, stops the scan and keeps the caller's spelling as the
            // display name. A display-name match copies that item but keeps scanning, so a later
            // match replaces it. With no match, the code and names stay unset.
            if (countryName.equalsIgnoreCase(item.mCountry)) {
                currentItem.mDisplayCountry = countryName;
                currentItem.mCode = item.mCode;
                currentItem.mCountry = countryName;
                break;
            } else if (countryName.equalsIgnoreCase(item.mDisplayCountry)) {
                currentItem.mDisplayCountry = item.mDisplayCountry;
                currentItem.mCode = item.mCode;
                currentItem.mCountry = item.mCountry;
            }
        }
        // view type 2 marks the current-country entry at index 1
        currentItem.mViewType = 2;
        CountryCodeItem originalCurrentItem = list.get(1);
        // An existing marked entry is updated in place and keeps its own id, so repeated calls
        // never add a second entry.
        if (originalCurrentItem.mViewType == 2) {
            originalCurrentItem.mCode = currentItem.mCode;
            originalCurrentItem.mDisplayCountry = currentItem.mDisplayCountry;
            originalCurrentItem.mCountry = currentItem.mCountry;
        } else {
            list.add(1, currentItem);
        }
    }
}
