/*
 * A hometown row that treats the value it receives as a key and shows the country name
 * CountryCodeManager returns for it. Because the base int setter routes through this override,
 * resource strings are looked up the same way.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lenovo.anyshare.CountryCodeManager;

public class LivePersonalHomepageEditHometownTextView extends LivePersonalHomepageEditCommonTextView {

    public LivePersonalHomepageEditHometownTextView(Context context) {
        super(context);
    }

    public LivePersonalHomepageEditHometownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivePersonalHomepageEditHometownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setValueText(String country) {
        // If the lookup returns null, the base setter shows empty text.
        super.setValueText(CountryCodeManager.instance.getCountryName(country));
    }

}
