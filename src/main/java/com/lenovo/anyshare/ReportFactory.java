package com.lenovo.anyshare;

import android.content.Context;

/**
 * Makes the ReportConfig of a batch of statistics events.
 */
public class ReportFactory {

    public static ReportConfig create(Context context, String name, long sendDuration, long maxDelay, int count) {
        return new ReportConfig(name, sendDuration, maxDelay, count);
    }
}
