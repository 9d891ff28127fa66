package com.lenovo.anyshare;

import android.content.Context;

/**
 * Part of the stand-in for the dynamic bundle engine (Lotus): with no bundles installed there are
 * no bundle resources to add, so a context is handed back as it is.
 */
public class LotusContextProvider {

    private static final LotusContextProvider INSTANCE = new LotusContextProvider();

    public static LotusContextProvider getInstance() {
        return INSTANCE;
    }

    public Context wrapContext(Context context) {
        return context;
    }
}
