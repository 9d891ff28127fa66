package com.lenovo.anyshare;

/**
 * How a batch of statistics events is reported: under its name, sent every sendDuration ms, at
 * most maxDelay ms late after a failure, count events at a time.
 */
public class ReportConfig {

    private final String name;
    private final long sendDuration;
    private final long maxDelay;
    private final int count;

    ReportConfig(String name, long sendDuration, long maxDelay, int count) {
        this.name = name;
        this.sendDuration = sendDuration;
        this.maxDelay = maxDelay;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public long getSendDuration() {
        return sendDuration;
    }

    public long getMaxDelay() {
        return maxDelay;
    }

    public int getCount() {
        return count;
    }
}
