/*
 * Reads the live config flag show_eu_agree once, defaulting to false, and keeps it in a static
 * Boolean so later calls return the cached value.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

/**
 * agreement state for some countries
 */
public class EuAgreementState {

    private static Boolean agreed;

    public static boolean isEuAgreed() {
        if (agreed == null) {
            agreed = LiveConfig.getBoolean(ObjectStore.getContext(), "show_eu_agree", false);
        }
        return agreed;
    }
}
