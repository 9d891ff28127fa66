package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

/**
 * Stand-in for Google Play Billing, a store service that is not rebuilt here. It connects, knows no
 * products (product queries answer OK with none), owns no purchases, and answers every purchase
 * flow unpaid: launchFlow reports BILLING_UNAVAILABLE to the purchases listener, so nothing is
 * bought or consumed and no coins are granted.
 */
public class BillingClient {

    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult billingResult, String purchaseToken);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final BillingUpdateListener listener;

    private BillingClient(BillingUpdateListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        MAIN.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK, "")));
    }

    public BillingResult checkFeature(String feature) {
        return new BillingResult(OK, "");
    }

    public OrderPurchase.PurchasesResult queryPurchases(String skuType) {
        return new OrderPurchase.PurchasesResult(new BillingResult(OK, ""), Collections.<OrderPurchase>emptyList());
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        MAIN.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), Collections.<PayOrder>emptyList()));
    }

    public BillingResult launchFlow(Activity activity, FlowParams params) {
        final BillingResult result = new BillingResult(BILLING_UNAVAILABLE, "billing is not available (stand-in)");
        if (listener != null) {
            MAIN.post(() -> listener.onPurchasesUpdated(result, null));
        }
        return result;
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        MAIN.post(() -> responseListener.onConsumeResponse(new BillingResult(ITEM_NOT_OWNED, "item not owned"), params.getPurchaseToken()));
    }

    public static class Builder {
        private BillingUpdateListener listener;

        public Builder setListener(BillingUpdateListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
