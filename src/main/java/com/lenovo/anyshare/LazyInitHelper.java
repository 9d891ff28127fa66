package com.lenovo.anyshare;

/**
 * Runs doInit once: lazyInit starts it on a background thread, ensureInit runs it now or waits for
 * the run in progress.
 */
public abstract class LazyInitHelper {

    private final String name;

    private boolean initialized;

    public LazyInitHelper(String name) {
        this.name = name;
    }

    protected abstract void doInit();

    public void lazyInit() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ensureInit();
            }
        }, name).start();
    }

    public synchronized void ensureInit() {
        if (!initialized) {
            doInit();
            initialized = true;
        }
    }
}
