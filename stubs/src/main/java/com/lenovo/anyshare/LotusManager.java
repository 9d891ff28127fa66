package com.lenovo.anyshare;

import android.content.Context;

/**
 * Stand-in for the dynamic bundle engine (Lotus), which is not served and loads code at run time:
 * it keeps its switch and the context it was started with; no bundle is ever installed, so every
 * class comes from the app itself.
 */
public class LotusManager {

    private static final LotusManager INSTANCE = new LotusManager();

    private final Config config = new Config();
    private volatile Context context;

    public static LotusManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public void init(Context context) {
        this.context = context;
    }

    public static class Config {
        private volatile boolean enabled;

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
