package com.lenovo.anyshare;

import android.content.Context;

/**
 * Stand-in for the maker's event-collection SDK (Metis), which is not served: it keeps the
 * configuration given at start-up and the portal of the last start, and uploads nothing.
 */
public class MetisManager {

    private static volatile MetisConfig config;
    private static volatile String startPortal;

    public static void init(Context context, MetisConfig metisConfig) {
        config = metisConfig;
    }

    public static void start(Context context, String portal) {
        startPortal = portal;
    }
}
