package com.lenovo.anyshare;

/**
 * Play Billing's purchase flow parameters (part of the billing stand-in, see BillingClient).
 */
public class FlowParams {

    private final PayOrder skuDetails;
    private final String obfuscatedAccountId;
    private final String offerType;

    private FlowParams(PayOrder skuDetails, String obfuscatedAccountId, String offerType) {
        this.skuDetails = skuDetails;
        this.obfuscatedAccountId = obfuscatedAccountId;
        this.offerType = offerType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public PayOrder getSkuDetails() {
        return skuDetails;
    }

    public String getObfuscatedAccountId() {
        return obfuscatedAccountId;
    }

    public String getOfferType() {
        return offerType;
    }

    public static class Builder {
        private PayOrder skuDetails;
        private String obfuscatedAccountId;
        private String offerType;

        public Builder setSkuDetails(PayOrder skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String obfuscatedAccountId) {
            this.obfuscatedAccountId = obfuscatedAccountId;
            return this;
        }

        public Builder setOfferType(String offerType) {
            this.offerType = offerType;
            return this;
        }

        public FlowParams build() {
            return new FlowParams(skuDetails, obfuscatedAccountId, offerType);
        }
    }
}
