/*
 * Runs network pings on a background task and reports the result host to the debug log and to a
 * stat event named "LivePing". Each method hands a callback to AsyncTaskRunner: execute does the
 * pinging and stores PingResult objects in volatile fields, and callback then reads those fields
 * to log. If execute throws, callback gets the exception and only prints its stack trace, so
 * nothing is reported.
 */
package com.lenovo.anyshare;

public class LivePinger {

    public static void pingUrl(final String url) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Volatile because execute writes it and callback reads it, which may happen on
            // different threads.
            volatile PingResult result;
            @Override
            public void execute() throws Exception {
                result = new PingTask(url).ping();
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                } else {
                    // A null result is logged as an empty string rather than skipped, so the stat
                    // event is still sent.
                    Logger.debug("LivePing", result != null ? result.getHost() : "");
                    MetisStatLogger.logVarargs("LivePing", "ping","url", url,
                            "pingInfo", result != null ? result.getHost() : "");
                }
            }
        });
    }

    public static void pingHosts() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            volatile PingResult anchorResult;
            volatile PingResult userResult;
            @Override
            public void execute() throws Exception {
                // The two pings run one after the other; if the first throws, the second never
                // runs and callback receives that exception.
                anchorResult = new PingTask(20, HostConfig.getInstance().getHost(true)).ping();
                userResult = new PingTask(20, UserHostProvider.getHost().getHost(true)).ping();
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    e.printStackTrace();
                } else {
                    Logger.debug("LivePing", anchorResult != null ? anchorResult.getHost() : "");
                    Logger.debug("LivePing", userResult != null ? userResult.getHost() : "");
                    MetisStatLogger.logVarargs("LivePing", "ping","anchorHostPingInfo",
                            anchorResult != null ? anchorResult.getHost() : "",
                            "userHostPingInfo",
                            userResult != null ? userResult.getHost() : "");
                }
            }
        });
    }
}
