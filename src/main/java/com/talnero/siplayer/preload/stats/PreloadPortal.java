package com.talnero.siplayer.preload.stats;

/**
 * Where a preload was asked for; its value is the portal recorded with the preload.
 */
public enum PreloadPortal {
    FROM_DETAIL("detail"),
    FROM_FEED("feed"),
    FROM_PUSH("push"),
    FROM_SPLASH_PRELOAD("splash_preload");

    private final String value;

    PreloadPortal(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
