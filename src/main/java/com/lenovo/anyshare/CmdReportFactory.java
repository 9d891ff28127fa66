/*
 * Builds the command report config from LiveConfig values, capping the maximum delay at half the
 * send duration.
 */
package com.lenovo.anyshare;

import android.content.Context;

public final class CmdReportFactory {

    private static long failDuration = Long.MIN_VALUE;

    private static long computeMaxDelay(Context context, long sendDuration) {
        // The fail duration is read once and then cached in a static field.
        if (failDuration == Long.MIN_VALUE) {
            failDuration = LiveConfig.getLong(context, "cmd_pd_fail", 15L * 60 * 1000);
        }
        // With the defaults, a 1000 ms send duration gives min(900000, 500) = 500 ms.
        return Math.min(failDuration, sendDuration / 2);
    }

    public static ReportConfig createReporter(Context context) {
        long duration = LiveConfig.getLong(context, "cmd_report_sd", 1000L);
        int count = LiveConfig.getInt(context, "cmd_report_ct", 1);
        long maxDelay = computeMaxDelay(context, duration);
        return ReportFactory.create(context, "CMDS_REPORT", duration, maxDelay, count);
    }
}
