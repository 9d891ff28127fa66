package com.lenovo.anyshare;

/**
 * Part of the stand-in for the dynamic bundle engine (Lotus), which is not served: the load mode
 * the start-up switches it to.
 */
public class LotusConstants {
    public static class LoadMode {
        public static final boolean enabled = true;
    }
}
