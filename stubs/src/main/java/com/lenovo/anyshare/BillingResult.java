package com.lenovo.anyshare;

/**
 * Play Billing's result of a call (part of the billing stand-in, see BillingClient): 0 OK,
 * 1 user canceled, 3 billing unavailable, 4 item unavailable, -2 feature not supported.
 */
public class BillingResult {

    private final int responseCode;
    private final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }
}
