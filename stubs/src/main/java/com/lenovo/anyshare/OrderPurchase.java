package com.lenovo.anyshare;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Play Billing's purchase, read from the store's JSON and signature (part of the billing stand-in,
 * see BillingClient). Purchase state 1 is purchased, 2 pending (JSON state 4).
 */
public class OrderPurchase {

    private final String purchaseJson;
    private final String purchaseSignature;
    private final JSONObject json;

    public OrderPurchase(String purchaseJson, String purchaseSignature) throws JSONException {
        this.purchaseJson = purchaseJson;
        this.purchaseSignature = purchaseSignature;
        this.json = new JSONObject(purchaseJson);
    }

    public String getPurchaseJson() {
        return purchaseJson;
    }

    public String getPurchaseSignature() {
        return purchaseSignature;
    }

    public String getOrderId() {
        return json.optString("orderId");
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", 1) == 4 ? 2 : 1;
    }

    /**
     * The owned purchases that queryPurchases answers.
     */
    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<OrderPurchase> purchasesList;

        public PurchasesResult(BillingResult billingResult, List<OrderPurchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public BillingResult getBillingResult() {
            return billingResult;
        }

        public List<OrderPurchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
