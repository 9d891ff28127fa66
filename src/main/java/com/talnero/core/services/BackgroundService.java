package com.talnero.core.services;

import androidx.core.app.JobIntentService;

/**
 * A service that handles queued work off the main thread; subclasses say when their work is
 * complete and how long it may be waited for.
 */
public abstract class BackgroundService extends JobIntentService {

    public abstract boolean isWorkComplete();

    public abstract long getMaxWaitTime();
}
