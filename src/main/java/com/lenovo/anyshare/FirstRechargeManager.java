package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import com.talnero.livesdk.remote.data.FirstRechargeInfo;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the user's first-recharge state from v1/recharge/info: the first-recharge offer (its
 * product, priced by the store once a pay order is set), the common discount with its countdown,
 * and the sign-in task. Listeners get onStart when the state was reloaded, onProgress(remaining
 * seconds) on every countdown tick (0 when the discount ends), and onStop when the offer should be
 * shown on first entering a room.
 */
public class FirstRechargeManager {

    public static final Companion Companion = new Companion();

    private static final FirstRechargeManager INSTANCE = new FirstRechargeManager();

    public static final class Companion {
        private Companion() {
        }

        public FirstRechargeManager getInstance() {
            return INSTANCE;
        }
    }

    public interface SignCallback {
        void onSuccess();

        void onFailure(String message);
    }

    private final List<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile FirstRechargeInfo firstRechargeInfo;
    private volatile PayOrder payOrder;
    private volatile boolean signed;
    private volatile boolean rechargeEntryShown;

    private final Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            FirstRechargeInfo info = firstRechargeInfo;
            if (info == null || info.getCommonDiscount() == null) {
                return;
            }
            long ttl = Math.max(0L, info.getCommonDiscount().getDiscountTTL() - 1);
            info.getCommonDiscount().setDiscountTTL(ttl);
            for (PlaybackListener listener : listeners) {
                listener.onProgress(ttl);
            }
            if (ttl > 0) {
                mainHandler.postDelayed(this, 1000L);
            }
        }
    };

    private FirstRechargeManager() {
    }

    public void addListener(PlaybackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    /**
     * Reloads the state from the server in the background; listeners get onStart on the main
     * thread when it arrived. A failed load keeps the previous state.
     */
    public void refreshState() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            FirstRechargeInfo loaded;

            @Override
            public void execute() throws Exception {
                loaded = LiveApiFacade.LiveRmiClient.getFirstRechargeInfo();
            }

            @Override
            public void callback(Exception e) {
                if (e != null || loaded == null) {
                    return;
                }
                firstRechargeInfo = loaded;
                signed = false;
                mainHandler.removeCallbacks(countdownTick);
                if (isCountingDown()) {
                    mainHandler.postDelayed(countdownTick, 1000L);
                }
                for (PlaybackListener listener : listeners) {
                    listener.onStart();
                }
            }
        });
    }

    public FirstRechargeInfo getFirstRechargeInfo() {
        return firstRechargeInfo;
    }

    /**
     * The user has not recharged yet and the server offers a first-recharge product.
     */
    public boolean isFirstRecharge() {
        FirstRechargeInfo info = firstRechargeInfo;
        return info != null && info.getRechargeCount() == 0 && info.getFirstRechargeDiscount() != null;
    }

    /**
     * The offer exists but its store price (the pay order) is not known yet.
     */
    public boolean isPendingPurchase() {
        return isFirstRecharge() && payOrder == null;
    }

    /**
     * The offer exists and its pay order is known, so it can be bought.
     */
    public boolean isRechargeAvailable() {
        return isFirstRecharge() && payOrder != null;
    }

    public boolean isAvailable() {
        return isRechargeAvailable();
    }

    public boolean isBannerShown() {
        return isFirstRecharge();
    }

    /**
     * The store product of the first-recharge offer, null without an offer.
     */
    public String getSkuId() {
        FirstRechargeInfo info = firstRechargeInfo;
        return info == null || info.getFirstRechargeDiscount() == null ? null : info.getFirstRechargeDiscount().getProductId();
    }

    public PayOrder getPayOrder() {
        return payOrder;
    }

    public void setPendingOrder(PayOrder order) {
        payOrder = order;
    }

    public void markRechargeEntryShown() {
        rechargeEntryShown = true;
    }

    public boolean isRechargeEntryShown() {
        return rechargeEntryShown;
    }

    /**
     * Asks the listeners to show the offer (onStop), for the first entry into a room.
     */
    public void onFirstIntoRoom() {
        for (PlaybackListener listener : listeners) {
            listener.onStop();
        }
    }

    /**
     * A common discount with a bonus that has not run out.
     */
    public boolean hasDiscount() {
        FirstRechargeInfo info = firstRechargeInfo;
        return info != null && info.getCommonDiscount() != null
                && info.getCommonDiscount().getBonusPercentage() > 0
                && info.getCommonDiscount().getDiscountTTL() > 0;
    }

    public boolean isCountingDown() {
        return hasDiscount();
    }

    public boolean isSignEnabled() {
        FirstRechargeInfo info = firstRechargeInfo;
        return info != null && info.getTask() != null;
    }

    /**
     * True once today's sign-in reward was received, until the state is reloaded.
     */
    public boolean isSigned() {
        return signed;
    }

    /**
     * Receives the sign-in task's reward; the callback runs on the main thread and a success
     * reloads the state.
     */
    public void signIn(final SignCallback callback) {
        final FirstRechargeInfo info = firstRechargeInfo;
        if (info == null || info.getTask() == null) {
            if (callback != null) {
                callback.onFailure(null);
            }
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.deleteByCode(info.getTask().getId());
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    signed = true;
                    if (callback != null) {
                        callback.onSuccess();
                    }
                    refreshState();
                } else if (callback != null) {
                    callback.onFailure(e instanceof MobileClientException
                            ? ((MobileClientException) e).errorMsg : e.getMessage());
                }
            }
        });
    }
}
