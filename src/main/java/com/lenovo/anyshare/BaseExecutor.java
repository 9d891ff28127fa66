package com.lenovo.anyshare;

/**
 * Base of the notification executors, which decide what to show from their local store.
 */
public abstract class BaseExecutor {
}
