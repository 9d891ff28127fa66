/*
 * Holds the reporter used for analytics events. When none is set, callers get a reporter that
 * discards everything, so they never need a null check.
 */
package com.lenovo.anyshare;

import android.content.Context;

import java.util.HashMap;

/**
 * 一个用来适配打点的类
 */
public class ReporterHolder {

    public interface Reporter {
        void report(Context context, String event, HashMap<String, String> params);
    }

    private static Reporter reporter;

    public static Reporter getReporter() {
        if(reporter == null) {
            // While the field is null, each call builds a new empty reporter instead of storing
            // one.
            return new Reporter() {
                @Override
                public void report(Context context, String event, HashMap<String, String> params) {

                }
            };
        }
        return reporter;
    }
}
