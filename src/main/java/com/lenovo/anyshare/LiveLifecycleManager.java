package com.lenovo.anyshare;

/**
 * Whether a live room screen is in the foreground, as the room screen reports it.
 */
public class LiveLifecycleManager {

    private static final LiveLifecycleManager instance = new LiveLifecycleManager();

    private volatile boolean resumed;

    public static LiveLifecycleManager getInstance() {
        return instance;
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }
}
