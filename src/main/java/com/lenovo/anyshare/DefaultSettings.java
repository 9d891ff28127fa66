package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * Defaults of the settings before the user changes them.
 */
public class DefaultSettings {

    public static boolean isMobileDownloadAllowedByDefault() {
        return LiveConfig.getBoolean(ObjectStore.getContext(), "allow_mobile_download_default", false);
    }
}
