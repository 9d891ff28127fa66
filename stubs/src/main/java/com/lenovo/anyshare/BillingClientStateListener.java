package com.lenovo.anyshare;

/**
 * Play Billing's connection listener (part of the billing stand-in, see BillingClient).
 */
public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
