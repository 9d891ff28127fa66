/*
 * Reports a feature flag whose isEnabled answer is false on every call.
 */
package com.lenovo.anyshare;

public class FeatureSwitch {
    public static boolean isEnabled() {
        return false;
    }
}
