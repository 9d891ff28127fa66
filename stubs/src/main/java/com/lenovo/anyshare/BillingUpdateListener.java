package com.lenovo.anyshare;

import java.util.List;

/**
 * Play Billing's purchases-updated listener (part of the billing stand-in, see BillingClient).
 */
public interface BillingUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List<OrderPurchase> purchases);
}
