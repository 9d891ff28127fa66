package com.lenovo.anyshare;

import android.content.Context;

/**
 * Keeps the application context that the players build their views with.
 */
public class ModuleInitializer {

    private static Context context;

    private ModuleInitializer() {
    }

    public static void init(Context context) {
        ModuleInitializer.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
