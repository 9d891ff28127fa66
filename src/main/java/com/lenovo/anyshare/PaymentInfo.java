/*
 * Pairs a PayOrder with the product bought and a paid flag that starts false and changes only
 * through setPaid.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class PaymentInfo {
    private PayOrder payOrder;
    private ProductInfo product;
    private boolean paid;

    public PaymentInfo(PayOrder order, ProductInfo productInfo) {
        payOrder = order;
        product = productInfo;
    }

    public PayOrder getPayOrder() {
        return payOrder;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public ProductInfo getProduct() {
        return product;
    }

    /**
     * Gson model of a product; num and bonusNum are longs, and idMap holds string pairs read from
     * the JSON key idMap.
     */
    public static class ProductInfo {
        @SerializedName("productId")
        public String productId;

        @SerializedName("productType")
        public String productType;

        @SerializedName("num")
        public long num;

        @SerializedName("bonusNum")
        public long bonusNum;

        @SerializedName("idMap")
        public Map<String, String> idMap;
    }
}
