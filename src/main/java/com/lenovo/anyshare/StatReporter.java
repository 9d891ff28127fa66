package com.lenovo.anyshare;

/**
 * Hands the live SDK's monitoring events (LogEvent) to the event-collection SDK. That SDK's
 * stand-in uploads nothing, so the events go to the log.
 */
public class StatReporter {

    private static final String TAG = "StatReporter";

    private StatReporter() {
    }

    public static void report(LogEvent event) {
        if (event == null) {
            return;
        }
        Logger.debug(TAG, event.getName() + "/" + event.getCategory() + " " + event.getParams());
    }
}
