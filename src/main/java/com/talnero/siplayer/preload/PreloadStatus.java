package com.talnero.siplayer.preload;

/**
 * Where a preload task stands.
 */
public enum PreloadStatus {
    WAITING,
    LOADING,
    LOADED,
    FAILED
}
