/*
 * Runs the coin recharge flow on top of an in-app billing client. It keeps one client connection,
 * looks up product prices and starts the purchase screen. Each completed purchase is saved
 * locally, consumed, and then sent to the backend to grant coins. If that backend call fails, the
 * same request goes over the IM channel instead. Purchases from onPurchasesUpdated, purchases
 * still owned when the client connects, and orders restored from the repository all go through the
 * same consumePurchase → grantCoins chain. Until init has run and a connection has succeeded,
 * billingClient is null, and querySkuDetails, queryProductList, launchPurchase and
 * launchBillingFlow only start a connection and return without doing their work.
 */
package com.talnero.livesdk.live.charge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appsflyer.AppsFlyerLib;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.BillingClient;
import com.lenovo.anyshare.BillingClientStateListener;
import com.lenovo.anyshare.BillingResult;
import com.lenovo.anyshare.BillingUpdateListener;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ConsumeParams;
import com.lenovo.anyshare.FlowParams;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveOrder;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.MetisConfig;
import com.lenovo.anyshare.MetisStatLogger;
import com.lenovo.anyshare.OrderPurchase;
import com.lenovo.anyshare.OrderRepository;
import com.lenovo.anyshare.PayOrder;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.SkuDetailsParams;
import com.lenovo.anyshare.SkuDetailsResponseListener;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.AppConfig;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.GpRechargeRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.GrantCoinsRsp;
import com.talnero.net.rmframework.client.MobileClientException;

import im.IMError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class BillingManager implements BillingUpdateListener {

    /**
     * Eager singleton that stays alive for the whole process; the only Context it stores is the
     * application context taken in init.
     */
    @SuppressLint("StaticFieldLeak")
    public static final BillingManager instance = new BillingManager();

    /**
     * Also acts as the init-once guard: once it is non-null, later init calls return at once.
     */
    private Context appContext = null;
    /**
     * Assigned only after setup reports code 0 and cleared on disconnect; isClientReady checks
     * only whether it is null.
     */
    private BillingClient billingClient = null;
    /**
     * Stops a second startConnection while one is pending; it is cleared when setup finishes or
     * when startConnection throws.
     */
    private boolean connecting = false;
    /**
     * Holds a single listener; setPurchaseListener replaces any earlier one, and each notify
     * method reads the field once before calling it.
     */
    private volatile PurchaseListener purchaseListener = null;
    /**
     * Called in registration order on each successful recharge; adding the same listener twice
     * means it is called twice, and remove drops one occurrence.
     */
    private final List<SuccessListener> successListeners = new ArrayList<>();
    /**
     * Filled by every successful details query and read by launchPurchase, which can then skip a
     * query; the concurrent map lets callback writes and caller reads run without locking.
     */
    private final Map<String, PayOrder> skuDetailsCache = new ConcurrentHashMap<>();
    /**
     * Used only by the IM fallback path to hand its success result to the main thread, so init
     * must have run before that path is reached.
     */
    private Handler mainHandler;

    private BillingManager() {
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<OrderPurchase> purchases) {
        // If code is 0 but the list is null, this branch is skipped and the call falls through to
        // notifyBillingError, like every other code except 1.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (OrderPurchase purchase : purchases) {
                logStatus("purchase_update", purchase);
                consumePurchase(purchase);
            }
            return;
        }
        // Code 1 is the one case sent to onUserCancel, not treated as an error.
        if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            notifyUserCancel(billingResult);
        } else {
            // Handle any other error codes.
            notifyBillingError(billingResult);
        }
    }

    public void init(Context context) {
        if(appContext != null){
            return;
        }
        // The process is checked by pid, so the billing connection is only ever opened from the
        // main process; in other processes appContext stays null.
        int myPid = android.os.Process.myPid();
        String processName = MetisConfig.getProcessName(myPid);
        if (!MetisConfig.isMainProcess(context, processName)) {
            return;
        }
        appContext = context.getApplicationContext();
        // Created here on the main looper so that IM callbacks can post results to the main
        // thread.
        mainHandler = new Handler(Looper.getMainLooper());
        connectBillingClient();
    }

    /**
     * Builds a new client on each attempt and sets this object as its purchase listener. The
     * client is kept only when setup reports code 0; otherwise it is dropped, and the next public
     * call tries again.
     */
    private void connectBillingClient() {
        if (isClientReady()) {
            return;
        }
        if (connecting) {
            return;
        }
        connecting = true;
        BillingClient client = BillingClient.newBuilder(appContext).setListener(this).enablePendingPurchases().build();
        try {
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                    // Cleared before the result is checked, so a failed setup does not block later
                    // attempts.
                    connecting = false;
                    if (billingResult.getResponseCode() == 0) {
                        billingClient = client;
                        // Purchases still owned by the account go through the same consume chain,
                        // so a purchase whose consumption did not finish is retried on every
                        // successful connect.
                        queryUnconsumedPurchases();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Drops the client and reconnects at once; the connecting flag keeps this from
                    // overlapping with another attempt already in progress.
                    billingClient = null;
                    connectBillingClient();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            connecting = false;
        }
    }

    private void queryUnconsumedPurchases() {
        // Synchronous query run from the setup callback, just after billingClient is set; a
        // non-zero code or a null list does nothing.
        OrderPurchase.PurchasesResult purchasesResult = billingClient.queryPurchases("inapp");
        if (purchasesResult.getResponseCode() == 0) {
            if (purchasesResult.getPurchasesList() != null) {
                for (OrderPurchase purchase : purchasesResult.getPurchasesList()) {
                    logStatus("un_use_purchase", purchase);
                    consumePurchase(purchase);
                }
            }
        }
    }


    public void setPurchaseListener(PurchaseListener successListener) {
        this.purchaseListener = successListener;
    }

    public void clearPurchaseListener() {
        this.purchaseListener = null;
    }

    public void addSuccessListener(SuccessListener successListener) {
        this.successListeners.add(successListener);
    }

    public void removeSuccessListener(SuccessListener successListener) {
        this.successListeners.remove(successListener);
    }

    private boolean isClientReady() {
        return billingClient != null;
    }

    /**
     * When the client is not ready, the listener is never called. Callers that wait on the
     * listener must check readiness first, as queryProductList does.
     */
    public void querySkuDetails(List<String> itemIdList, final SkuDetailsResponseListener skuDetailsResponseListener) {
        if (!isClientReady()) {
            connectBillingClient();
            return;
        }
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(itemIdList).setType("inapp").build();

        // Routes results through handleSkuDetails so the cache is filled before the caller sees
        // them.
        SkuDetailsResponseListener listener = (billingResult, itemList) -> handleSkuDetails(skuDetailsResponseListener, billingResult, itemList);
        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Caches items only on code 0. The caller's listener still gets every outcome, errors
     * included, with the raw list.
     */
    private void handleSkuDetails(SkuDetailsResponseListener skuDetailsResponseListener, BillingResult billingResult, List itemList) {
        if (billingResult.getResponseCode() == 0) {
            if (itemList != null) {
                for (PayOrder payOrder : (List<PayOrder>) itemList) {
                    skuDetailsCache.put(payOrder.getSku(), payOrder);
                }
            }
        }
        if (skuDetailsResponseListener != null) {
            skuDetailsResponseListener.onSkuDetailsResponse(billingResult, itemList);
        }
    }

    /**
     * Blocks the calling thread for up to 60 seconds. It fetches the server's product list, asks
     * the billing client for details on those ids, and joins the two by product id. It returns an
     * empty list if the client is not ready or the server lists nothing. It throws BillException
     * with the billing code on error, and with -1 on timeout or interrupt.
     */
    public List<PaymentInfo> queryProductList() throws MobileClientException, BillException {
        List<PaymentInfo> result = new ArrayList<>();
        if (!isClientReady()) {
            connectBillingClient();
            return result;
        }
        List<PaymentInfo.ProductInfo> list = LiveApiFacade.LiveRmiClient.listItems("gp_billing");
        if (list == null || list.isEmpty()) {
            return result;
        }
        List<String> itemIdList = new ArrayList<>();
        Map<String, PaymentInfo.ProductInfo> productIdInfoMap = new HashMap<>();
        for (PaymentInfo.ProductInfo productInfo : list) {
            itemIdList.add(productInfo.productId);
            productIdInfoMap.put(productInfo.productId, productInfo);
        }
        // Released once by collectSkuDetails; countDown happens-before await returns, so the
        // result list the callback filled can be read safely here.
        CountDownLatch latch = new CountDownLatch(1);
        // Carries a billing error from the callback thread to this waiting thread.
        final AtomicReference<BillException> exception = new AtomicReference<>();
        Map<String, PayOrder> productIdSkuDetailsMap = new HashMap<>();
        querySkuDetails(itemIdList, (billingResult, skuDetailsList) -> collectSkuDetails(productIdInfoMap,
                productIdSkuDetailsMap, list, result, exception, latch, billingResult, skuDetailsList));
        try {
            // A callback with code 0 returns the result; one with code 3 rethrows BillException(3,
            // …); no callback within 60 s throws code -1 with "overtime".
            if (latch.await(60, TimeUnit.SECONDS)) {
                if (exception.get() != null) {
                    throw exception.get();
                }
            } else {
                throw new BillException(-1, "querySkuDetailsAsync overtime");
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            throw new BillException(-1, e.getMessage());
        }
        return result;
    }

    /**
     * Ignores skus that were not requested and builds the result in server order. For example, if
     * the server lists A, B, C and billing returns C and A, the result is A, C, and B is dropped.
     * Code 0 with a null list gives an empty result and no error.
     */
    private static void collectSkuDetails(Map<String, PaymentInfo.ProductInfo> productIdInfoMap, Map<String, PayOrder> productIdSkuDetailsMap, List<PaymentInfo.ProductInfo> list, List<PaymentInfo> result, AtomicReference<BillException> exception, CountDownLatch latch, BillingResult billingResult, List<PayOrder> skuDetailsList) {
        if (billingResult.getResponseCode() == 0) {
            if (skuDetailsList != null) {
                for (PayOrder skuDetails : skuDetailsList) {
                    if (productIdInfoMap.containsKey(skuDetails.getSku())) {
                        productIdSkuDetailsMap.put(skuDetails.getSku(), skuDetails);
                    }
                }
                //sort
                for (PaymentInfo.ProductInfo productInfo : list) {
                    PayOrder skuDetails = productIdSkuDetailsMap.get(productInfo.productId);
                    if (skuDetails != null) {
                        result.add(new PaymentInfo(skuDetails, productIdInfoMap.get(skuDetails.getSku())));
                    }
                }
            }
        } else {
            exception.set(new BillException(billingResult.getResponseCode(), billingResult.getDebugMessage()));
        }
        // Runs on both branches so the waiting thread always wakes before its timeout.
        latch.countDown();
    }

    /**
     * Null activity or productId, or a client that is not ready, end the call silently and nothing
     * is launched. A cached product launches at once; otherwise a single-sku query runs first.
     */
    public void launchPurchase(Activity activity, String productId) {
        if (!isClientReady()) {
            connectBillingClient();
            return;
        }
        if (activity == null) {
            return;
        }
        if (productId == null) {
            return;
        }
        PayOrder payOrder = skuDetailsCache.get(productId);
        if (payOrder != null) {
            launchBillingFlow(activity, payOrder);
        } else {
            // That query also fills the cache through handleSkuDetails, so the next purchase of
            // the same product skips it.
            querySkuDetails(Collections.singletonList(productId), (billingResult, skuDetailsList) -> onSkuDetailsForPurchase(productId, activity, billingResult, skuDetailsList));
        }
    }

    /**
     * Launches only if the first returned item's sku matches the requested id; every other outcome
     * is dropped with no listener callback.
     */
    private static void onSkuDetailsForPurchase(String productId, Activity activity, BillingResult billingResult, List<PayOrder> itemList) {
        if (billingResult.getResponseCode() == 0
                && itemList != null && !itemList.isEmpty() && itemList.get(0).getSku().equals(productId)) {
            BillingManager.instance.launchBillingFlow(activity, itemList.get(0));
        }
    }

    public void launchBillingFlow(Activity activity, PayOrder payOrder) {
        if (!isClientReady()) {
            connectBillingClient();
            return;
        }
        if (activity == null) {
            return;
        }
        if (payOrder == null) {
            return;
        }
        // Returns silently unless the feature check for "inAppItemsOnVr" reports code 0.
        if (billingClient.checkFeature("inAppItemsOnVr").getResponseCode() != 0) {
            return;
        }
        FlowParams.Builder flowParamsBuilder = FlowParams.newBuilder();
        // The SDK token is sent as the account id only when one exists; with no token the flow
        // starts without an account id.
        if (LiveSdk.getToken() != null) {
            flowParamsBuilder.setObfuscatedAccountId(LiveSdk.getToken());
        }

        FlowParams flowParams = flowParamsBuilder.setSkuDetails(payOrder).setOfferType("live").build();
        billingClient.launchFlow(activity, flowParams);
        Map<String, Object> params = new HashMap<>();
        params.put("skuId", payOrder.getSku());
        params.put("status", "start_buy");
        // "start_buy" is logged right after launching; the purchase result arrives later, through
        // onPurchasesUpdated.
        MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
    }

    /**
     * Saves the order before consuming it, because the local record is what restorePendingOrders
     * replays if a later step fails; onRechargeSuccess deletes it.
     */
    private void consumePurchase(final OrderPurchase purchase) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Written in execute and read in callback, so it is volatile. It stays false when the
            // purchase state is not 1, which makes callback report onInsertDbFail for those
            // purchases as well.
            volatile boolean inserted;

            @Override
            public void execute() throws Exception {
                if (purchase.getPurchaseState() == 1) {
                    logStatus("insert_db", purchase);
                    // get() blocks this background task until the save completes; a failed save
                    // reaches callback as an exception.
                    inserted = OrderRepository.getInstance().saveOrderAsync(purchase.getOrderId(), purchase.getPurchaseSignature(), purchase).get();
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("status", "purchase_state_error");
                    params.put("purchaseState", purchase.getPurchaseState());
                    params.put("orderId", purchase.getOrderId());
                    MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                }
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    if (inserted) {
                        logStatus("insert_db_success", purchase);
                        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseSignature())
                                .build();
                        // Consumption uses the value stored as the purchase signature. The string
                        // s that the consume callback returns is the token later sent by
                        // grantCoins.
                        billingClient.consumeAsync(consumeParams, (billingResult, s) -> onConsumeResult(purchase, billingResult, s));
                    } else {
                        notifyInsertFail(purchase);
                    }
                } else {
                    // Every exception type logs the same "consume_fail" status with the throwable,
                    // and purchaseListener is not notified.
                    if (e instanceof ExecutionException) {
                        e.printStackTrace();
                        logStatusWithError("consume_fail", purchase, e);
                    } else if (e instanceof InterruptedException) {
                        e.printStackTrace();
                        logStatusWithError("consume_fail", purchase, e);
                    } else {
                        e.printStackTrace();
                        logStatusWithError("consume_fail", purchase, e);
                    }
                }
            }

            private void onConsumeResult(OrderPurchase purchase, BillingResult billingResult, String s) {
                if (billingResult.getResponseCode() == 0) {
                    logStatus("consume_success", purchase);
                    grantCoins(s, purchase);
                } else {
                    notifyConsumeFail(billingResult, purchase);
                }
            }


        });
    }

    /**
     * Sends the purchase JSON and consume token to the backend on a background task. Success leads
     * to onRechargeSuccess. Error 10025 deletes the local order. Any other failure falls back to
     * the IM channel, and the order stays stored for restorePendingOrders.
     */
    private void grantCoins(final String token, final OrderPurchase purchase) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // Written in execute and read in callback, so it is volatile.
            volatile GrantCoinsRsp grantResult;

            @Override
            public void execute() throws Exception {
                grantResult = LiveApiFacade.LiveRmiClient.grantCoins(purchase.getPurchaseJson(), token);
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("status", "recharge_success");
                    params.put("orderId", purchase.getOrderId());
                    params.put("transaction_id", grantResult.getTransactionId());
                    MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                    onRechargeSuccess(grantResult, purchase);
                } else {
                    // This code is logged as "has_recharged" and the local order is deleted, so it
                    // is not replayed.
                    if (e instanceof MobileClientException && ((MobileClientException) e).error == 10025) {
                        OrderRepository.getInstance().deleteOrderAsync(purchase.getOrderId());
                        logStatus("has_recharged", purchase);
                    } else {
                        logStatus("send_recharge_fail", purchase);
                        sendRechargeViaIm(token, purchase);
                    }
                }
            }
        });
    }

    /**
     * If the IM channel is down, the only outcome is onConsumeFailed on the listener. Otherwise
     * the same JSON and token are sent. Only success reaches listeners; duplicate, other codes and
     * onError are just logged.
     */
    private void sendRechargeViaIm(final String token, final OrderPurchase purchase) {
        //try to send via im
        if (!ChannelManager.instance.isConnected()) {
            notifyRechargeFail(purchase);
        } else {
            ChatFlagStore.sendRequest(
                    purchase.getPurchaseJson(),
                    token, "com.star.live", new ApiResultCallback() {
                        @Override
                        public void onResult(ApiKey irKey, int sId, RspMsg rsp) {
                            if (rsp.getRspCode() == RspCode.RSP_SUCCESS) {
                                try {
                                    GpRechargeRsp result = GpRechargeRsp
                                            .parseFrom(rsp.getBody());
                                    Map<String, Object> params = new HashMap<>();
                                    params.put("status", "recharge_success_im_report");
                                    params.put("orderId", purchase.getOrderId());
                                    params.put("transaction_id", result.getTransactionId());
                                    MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                                    // Posts to the main thread, so in this path onRechargeSuccess
                                    // and all listeners run there.
                                    mainHandler.post(() -> handleRechargeRsp(result, purchase));
                                } catch (InvalidProtocolBufferException e) {
                                    // A body that fails to parse is only printed: no stat is
                                    // logged and no listener is called.
                                    e.printStackTrace();
                                }
                            } else if (rsp.getRspCode() == RspCode.RSP_DUPLICATE_ERR) {
                                // A duplicate is treated like error 10025 in grantCoins: the order
                                // is deleted and no listener is called.
                                OrderRepository.getInstance().deleteOrderAsync(purchase.getOrderId());
                                Map<String, Object> params = new HashMap<>();
                                params.put("status", "has_recharged_im_report");
                                params.put("orderId", purchase.getOrderId());
                                params.put("im_error_code", rsp.getRspCodeValue());
                                MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                            } else {
                                Map<String, Object> params = new HashMap<>();
                                params.put("status", "send_recharge_fail_im_report");
                                params.put("orderId", purchase.getOrderId());
                                params.put("im_error_code", rsp.getRspCodeValue());
                                MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                            }
                        }

                        private void handleRechargeRsp(GpRechargeRsp result, OrderPurchase purchase) {
                            // Converts the IM response into GrantCoinsRsp so both grant paths
                            // share onRechargeSuccess.
                            onRechargeSuccess(GrantCoinsRsp.parseFrom(result), purchase);
                        }

                        @Override
                        public void onError(ApiKey irKey, int sId, IMError error) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("status", "send_recharge_fail_error_im_report");
                            params.put("orderId", purchase.getOrderId());
                            params.put("im_error_reason", error.getReason());
                            MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                        }
                    });
        }
    }


    private void notifyBillingError(BillingResult billingResult) {
        // Logs the raw billing response code under the "status" key.
        MetisStatLogger.logVarargs(getClass().getSimpleName(), "recharge","status", billingResult.getResponseCode());
        if (purchaseListener != null) {
            purchaseListener.onBillingError(billingResult);
        }
    }

    private void notifyInsertFail(OrderPurchase purchase) {
        logStatus("insert_db_fail", purchase);
        if (purchaseListener != null) {
            purchaseListener.onInsertDbFail(purchase);
        }
    }

    private void notifyConsumeFail(BillingResult billingResult, OrderPurchase purchase) {
        logStatus("consume_fail", purchase);
        if (purchaseListener != null) {
            purchaseListener.onConsumeFail(billingResult, purchase);
        }
    }

    private void notifyRechargeFail(OrderPurchase purchase) {
        logStatus("consume_fail", purchase);
        if (purchaseListener != null) {
            // Reached only from the IM fallback when the channel is disconnected.
            purchaseListener.onConsumeFailed(purchase);
        }
    }

    private void notifyUserCancel(BillingResult billingResult) {
        if (purchaseListener != null) {
            purchaseListener.onUserCancel(billingResult);
        }
    }

    /**
     * Order of steps: delete the local order and refresh coins, track revenue, notify
     * purchaseListener, then every success listener.
     */
    private void onRechargeSuccess(GrantCoinsRsp data, OrderPurchase purchase) {
        //刷新金币：用户金额刷新
        refreshUserData(purchase.getOrderId(), data.getUserId());

        trackRevenue(data.getCoins().intValue(), purchase.getPurchaseJson());

        if (purchaseListener != null) {
            purchaseListener.onRechargeSuccess(data, purchase);
        }
        if (successListeners.isEmpty()) return;
        for (SuccessListener successListener : successListeners) {
            successListener.onSuccess();
        }
    }


    private void refreshUserData(String orderId, String userId) {
        OrderRepository.getInstance().deleteOrderAsync(orderId);
        // Refreshes only when the granted user id equals the current token; with a null token,
        // equals is false and nothing is refreshed. The order is deleted either way.
        if (userId.equals(LiveSdk.getToken())) {
            try {
                GiftManager.getInstance().refreshCoins();
                AppConfig.INSTANCE.refreshUserInfo(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void trackRevenue(int coins, String json) {
        try {
            Map<String, Object> values = new HashMap<>();
            // Integer division drops the remainder: 90 coins gives 2, 100 gives 2, and 44 gives 0.
            values.put("af_revenue", coins / 45);
            values.put("af_content_type", "category_a");
            // The content id is the full purchase JSON string.
            values.put("af_content_id", json);
            values.put("af_currency", "USD");
            AppsFlyerLib.getInstance().trackEvent(LiveSdk.application, "af_purchase", values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logStatus(String status, OrderPurchase purchase) {
        logStatusWithError(status, purchase, null);
    }

    /**
     * Every stat from here carries status and orderId; logStatus passes a null throwable.
     */
    private void logStatusWithError(String status, OrderPurchase purchase, Throwable e) {
        Map<String, Object> params = new HashMap<>();
        params.put("status", status);
        params.put("orderId", purchase.getOrderId());
        MetisStatLogger.logThrowableWithMap(getClass().getSimpleName(), "recharge", e, params);
    }

    public void restorePendingOrders() {
        // Runs the replay on AsyncTaskRunner so that repository reads and network calls stay off
        // the caller's thread.
        AsyncTaskRunner.execute(this::reprocessLocalOrders);
    }

    /**
     * Sends every stored order straight to grantCoins using its stored token, without consuming it
     * again. A null list does nothing. A record whose JSON fails to parse is logged, and the loop
     * moves on to the next order.
     */
    private void reprocessLocalOrders() {
        List<LiveOrder> liveOrders = OrderRepository.getInstance().getAllOrders();
        if (liveOrders == null) {
            return;
        }
        for (LiveOrder liveOrder : liveOrders) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("status", "find_from_db");
                params.put("orderId", liveOrder.orderId);
                MetisStatLogger.logMap(getClass().getSimpleName(), "recharge", params);
                OrderPurchase purchase = new OrderPurchase(liveOrder.purchaseJson, liveOrder.purchaseSignature);
                grantCoins(liveOrder.purchaseToken, purchase);
            } catch (JSONException e) {
                e.printStackTrace();
                Map<String, Object> params = new HashMap<>();
                params.put("status", "get_from_db_error");
                params.put("orderId", liveOrder.orderId);
                MetisStatLogger.logThrowableWithMap(getClass().getSimpleName(), "recharge", e, params);
            }
        }
    }

    /**
     * Which callback fires: onBillingError for purchase updates that are not OK, except cancel;
     * onInsertDbFail when the order was not saved, which includes purchase states other than 1;
     * onConsumeFail when consumption returns an error; onConsumeFailed when the backend grant
     * fails and the IM channel is down; onRechargeSuccess after either grant path succeeds;
     * onUserCancel for code 1.
     */
    public interface PurchaseListener {

        /**
         * BillingClient发生错误
         */
        void onBillingError(BillingResult billingResult);

        /**
         * 数据库插入失败
         */
        void onInsertDbFail(OrderPurchase purchase);

        /**
         * 消耗Token失败
         */
        void onConsumeFail(BillingResult responseCode, OrderPurchase purchase);

        /**
         * 充值请求失败
         */
        void onConsumeFailed(OrderPurchase purchase);

        /**
         * 充值成功
         *
         * @param data 返回的响应
         */
        void onRechargeSuccess(GrantCoinsRsp data, OrderPurchase purchase);

        /**
         * 用户取消
         *
         * @param billingResult 返回的取消对象
         */
        void onUserCancel(BillingResult billingResult);
    }

    /**
     * The code is -1 for local timeout or interrupt, and otherwise the billing response code.
     * super() gets no message, so getMessage() returns null; read debugMessage instead.
     */
    public static class BillException extends Exception {
        public int code;
        public String debugMessage;

        public BillException(int responseCode, String debugMessage) {
            super();
            this.code = responseCode;
            this.debugMessage = debugMessage;
        }
    }

    /**
     * Called with no data after each successful recharge, after
     * PurchaseListener.onRechargeSuccess.
     */
    public interface SuccessListener {
        void onSuccess();
    }
}
