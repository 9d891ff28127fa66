package com.lenovo.anyshare;

/**
 * The app's link scheme; deep links use it with "s" appended ("lives://").
 */
public class SchemeProvider {
    public static String getScheme() {
        return "live";
    }
}
