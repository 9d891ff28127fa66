/*
 * Chained URI handler whose regex route registrations are loaded by
 * RouterComponents.loadAnnotation with RegexHandlerRegistry. The load is deferred through a
 * LazyInitHelper: start() can trigger it ahead of time, and handleInternal calls ensureInit before
 * passing each request down the chain.
 */
package com.lenovo.anyshare;

import androidx.annotation.NonNull;

/**
 * Handles regex-annotated routes; the registrations are loaded lazily on first use.
 */
public class RegexAnnotationHandler extends ChainedHandler {
    /**
     * Its doInit calls the outer registerAnnotations, so the helper controls when registrations
     * are loaded.
     */
    private final LazyInitHelper pathHandler = new LazyInitHelper("RegexAnnotationHandler") {
        @Override
        protected void doInit() {
            RegexAnnotationHandler.this.registerAnnotations();
        }
    };

    public void start() {
        pathHandler.lazyInit();
    }

    protected void registerAnnotations() {
        RouterComponents.loadAnnotation(this, RegexHandlerRegistry.class);
    }

    @Override
    public void handleInternal(@NonNull UriRequest module, @NonNull UriCallback client) {
        // Runs before delegating, so the chain is handed requests only after ensureInit has
        // returned.
        pathHandler.ensureInit();
        super.handleInternal(module, client);
    }

    @Override
    public String toString() {
        return "RegexAnnotationHandler";
    }
}
