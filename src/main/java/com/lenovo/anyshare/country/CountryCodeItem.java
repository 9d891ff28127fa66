package com.lenovo.anyshare.country;

import java.io.Serializable;

/**
 * One row of the country list: the country, its name to show and its calling code; with a phone
 * number when it carries a number entered for that country. mViewType tells header rows (1) and
 * the current-country row (2) from plain ones.
 */
public class CountryCodeItem implements Serializable {
    public int id;
    public String mCountry;
    public String mDisplayCountry;
    public String mCode;
    public String mPhoneNumber;
    public int mViewType;
}
