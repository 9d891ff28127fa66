/*
 * Fetches the payment type once on a background task at startup and keeps it in a static field
 * that supportsPayType2 reads.
 */
package com.lenovo.anyshare;

import com.google.gson.annotations.SerializedName;

public class PayTypeManager {

    public static PayTypeInfo payTypeInfo;

    public static void loadPayType() {
        // 预加载 payType
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                // Failures are silently dropped by the empty callback, leaving payTypeInfo null.
                payTypeInfo = LiveApiFacade.LiveRmiClient.fetchStatus();
            }

            @Override
            public void callback(Exception e) {
            }
        });
    }

    public static boolean supportsPayType2() {
        // False until the fetch has stored a result; the check is a substring match, so "1,2" or
        // "12" both return true.
        return payTypeInfo != null && payTypeInfo.payType != null && payTypeInfo.payType.contains("2");
    }

    public static class PayTypeInfo {

        @SerializedName("payType")
        public String payType;
    }
}
