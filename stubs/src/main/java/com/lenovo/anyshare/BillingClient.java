package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Google Play Billing, a store service that is not rebuilt here. It connects, answers
 * a product query with the details of the asked products that its catalog prices (the coin packs
 * the operators set up in the store), owns no purchases, and answers every purchase flow unpaid:
 * launchFlow reports BILLING_UNAVAILABLE to the purchases listener, so nothing is bought or
 * consumed and no coins are granted.
 */
public class BillingClient {

    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_NOT_OWNED = 8;

    public interface ConsumeResponseListener {
        void onConsumeResponse(BillingResult billingResult, String purchaseToken);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The store's catalog: product id, title and price in micros of US dollars. */
    private static final Object[][] CATALOG = {
            {"coins_1", "60 coins", 990_000L}, {"coins_2", "330 coins", 4_990_000L}, {"coins_3", "1100 coins", 14_990_000L}};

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
        List<PayOrder> details = new ArrayList<>();
        try {
            for (Object[] product : CATALOG) {
                if (params.getSkusList().contains(product[0])) {
                    long micros = (Long) product[2];
                    details.add(new PayOrder(new JSONObject().put("productId", product[0]).put("type", params.getType())
                            .put("title", product[1]).put("description", product[1]).put("price_amount_micros", micros)
                            .put("price_currency_code", "USD").put("price", String.format(java.util.Locale.US, "$%.2f", micros / 1e6))
                            .toString()));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(() -> responseListener.onSkuDetailsResponse(new BillingResult(OK, ""), details));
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
