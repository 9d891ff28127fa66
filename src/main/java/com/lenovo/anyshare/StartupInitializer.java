package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * Loads the start-up data the screens read later: the country names (CountryCodeManager).
 */
public class StartupInitializer {
    public static void init() {
        CountryCodeManager.instance.init(ObjectStore.getContext());
    }
}
