/*
 * One yes-or-no check that takes a byte count and an overall flag.
 */
package com.lenovo.anyshare;

public interface Decider {

    boolean shouldProceed(long bytes, boolean overall);

}
