package com.talnero.siplayer.preload;

/**
 * Which preloads run first: higher priorities before lower ones.
 */
public enum Priority {
    HIGH,
    NORMAL,
    LOW
}
