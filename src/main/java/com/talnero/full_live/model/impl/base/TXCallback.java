/*
 * Reports the outcome of an asynchronous operation as a numeric code and a message.
 */
package com.talnero.full_live.model.impl.base;

public interface TXCallback {
    void onCallback(int code, String msg);
}
