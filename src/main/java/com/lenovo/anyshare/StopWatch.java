package com.lenovo.anyshare;

import android.os.SystemClock;

/**
 * Measures how long something takes: start(), then getElapsedTime() in milliseconds.
 */
public class StopWatch {

    private long startTime;

    public StopWatch start() {
        startTime = SystemClock.elapsedRealtime();
        return this;
    }

    public long getElapsedTime() {
        return SystemClock.elapsedRealtime() - startTime;
    }
}
