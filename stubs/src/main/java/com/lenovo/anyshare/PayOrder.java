package com.lenovo.anyshare;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Play Billing's product details, read from the store's JSON (part of the billing stand-in, see
 * BillingClient).
 */
public class PayOrder {

    private final String originalJson;
    private final JSONObject json;

    public PayOrder(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        // Accepts JSON without productId or type, unlike Play Billing's SkuDetails, which throws
        // when either is empty.
        this.json = new JSONObject(originalJson);
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    public String getPrice() {
        return json.optString("price");
    }

    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return json.optString("price_currency_code");
    }

    public String getTitle() {
        return json.optString("title");
    }

    public String getDescription() {
        return json.optString("description");
    }
}
