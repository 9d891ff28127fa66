/*
 * Picks a default country: the one CountryLocator finds for the app-wide context, or else the
 * repository entry for code "IN", and reports it through onResult. The request is cast but its
 * country field is never read.
 */
package com.lenovo.anyshare;

import com.lenovo.anyshare.country.CountryCodeItem;
import com.talnero.core.lang.ObjectStore;

public class DefaultCountryHandler extends UseCase {

    public static class CountryResult {
        CountryCodeItem country;

        public CountryResult(CountryCodeItem country) {
            this.country = country;
        }

        public CountryCodeItem getCountry() {
            return country;
        }
    }

    public static class CountryRequest {
        CountryCodeItem country;

        public CountryRequest(CountryCodeItem country) {
            this.country = country;
        }
    }

    @Override
    protected void execute(Object obj) {
        handleRequest((CountryRequest) obj);
    }

    protected void handleRequest(CountryRequest requestValues){
        CountryCodeItem countryCodeItem = CountryLocator.locate(ObjectStore.getContext());
        // The fallback is used only when the locator returns null; whatever getCountry returns for
        // that code is reported as is.
        if(countryCodeItem == null)
            countryCodeItem =  CountryRepository.getCountry(ObjectStore.getContext(), "IN");
        getCallback().onResult(new CountryResult(countryCodeItem));
    }
}
