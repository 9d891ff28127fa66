package com.lenovo.anyshare;

/**
 * The pool of the web views embedded in native screens (dialogs, room panels), kept apart from
 * the full pages' pool.
 */
public class SecondaryWebViewPool extends WebViewPool {
    private static final SecondaryWebViewPool INSTANCE = new SecondaryWebViewPool();

    private SecondaryWebViewPool() {
        super(1);
    }

    public static SecondaryWebViewPool getInstance() {
        return INSTANCE;
    }
}
