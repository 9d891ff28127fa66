package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.core.lang.ObjectStore;

/**
 * Starts a third-party (PayerMax) payment: orders the product over v1/pay/payermax/order and opens
 * the cashier page the order returns.
 */
public class PayReporter {

    private PayReporter() {
    }

    public static void pay(final String channel, final String productId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            LiveRequestUrlConfig order;

            @Override
            public void execute() throws Exception {
                order = LiveApiFacade.LiveRmiClient.fetchSummary(channel, productId);
            }

            @Override
            public void callback(Exception e) {
                if (e == null && order != null && !TextUtils.isEmpty(order.getRequestUrl())) {
                    DensityUtils.openUrl(ObjectStore.getContext(), order.getRequestUrl());
                }
            }
        });
    }
}
