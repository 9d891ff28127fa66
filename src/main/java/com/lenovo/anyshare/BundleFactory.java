package com.lenovo.anyshare;

import android.os.Bundle;

/**
 * Bundles for the player's events and commands.
 */
public class BundleFactory {

    private BundleFactory() {
    }

    public static Bundle obtain() {
        return new Bundle();
    }
}
