package com.lenovo.anyshare;

/**
 * Represents a disposable resource.
 */
public interface Disposable {

    /**
     * Dispose the resource.
     */
    void dispose();
}
