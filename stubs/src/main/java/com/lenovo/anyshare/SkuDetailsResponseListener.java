package com.lenovo.anyshare;

import java.util.List;

/**
 * Play Billing's product details listener (part of the billing stand-in, see BillingClient).
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<PayOrder> skuDetailsList);
}
