package com.lenovo.anyshare;

/**
 * Interface for objects that can be finished.
 */
public interface Finishable {

    /**
     * Performs finish operation on the object.
     */
    void finish();
}
