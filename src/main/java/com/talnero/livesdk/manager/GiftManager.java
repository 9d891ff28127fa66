/*
 * Keeps one shared store of gift lists per host and of the user's coin and diamond balances, and
 * tells registered listeners when either changes. preloadGiftList fetches a host's list on a
 * background task, caches it and notifies gift-list listeners, and getGiftList then reads the
 * cache. Balances are reloaded after login and on refreshAssets, overwritten by updateAssets, and
 * reduced locally by sendGift through the setters. Listeners are called on whatever thread made
 * the change.
 */
package com.talnero.livesdk.manager;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.MetisStatLogger;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.PayAsset;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class GiftManager {

    public enum SendGiftResult {
        SUCCESS,
        GOLD_FAIL,
        SILVER_FAIL,
        UN_SUPPORT
    }


    /**
     * Created eagerly; its constructor registers the login listener, so that subscription exists
     * once the class is loaded.
     */
    private static final GiftManager INSTANCE = new GiftManager();

    /**
     * Maps host id to gift list. Entries are added only by fetchGiftList and never for a null
     * result. The cached LiveSku objects are shared by every caller, so their selection flags
     * persist between calls.
     */
    ConcurrentHashMap<String, List<LiveSku>> giftListCache = new ConcurrentHashMap<>();

    /**
     * Listeners run on whichever thread changes the value, including fetch tasks. The sets are
     * copy-on-write, so listeners may be added or removed while a notification iterates them.
     */
    private final Set<GiftListListener> giftListListeners = new CopyOnWriteArraySet<>();
    private final Set<CoinsListener> coinsListeners = new CopyOnWriteArraySet<>();
    private final Set<DiamondsListener> diamondsListeners = new CopyOnWriteArraySet<>();

    /**
     * Written by the background fetch tasks as well as by the setters and updateAssets.
     */
    private int coins;
    private long diamonds;

    private GiftManager() {
        // Only a successful login reloads balances; the other login callbacks do nothing.
        AccountManager.addLoginListener(new LoginListener() {
            @Override
            public void onLoginSuccess(LoginConfig config) {
                refreshAssets();
            }

            @Override
            public void onLoginCancel(LoginConfig config) {

            }

            @Override
            public void onLoginFailed(LoginConfig config) {

            }

            @Override
            public void onLogined(LoginConfig config) {

            }
        });
    }

    public static GiftManager getInstance() {
        return INSTANCE;
    }

    public boolean hasGiftList(String hostId) {
        return giftListCache.containsKey(hostId);
    }

    /**
     * Clears every select flag before returning, so each caller starts with nothing selected. An
     * uncached host returns null and is logged with isEmpty true.
     */
    public List<LiveSku> getGiftList(String hostId) {
        resetSelection(hostId);
        List<LiveSku> list = giftListCache.get(hostId);

        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("isEmpty", list == null || list.isEmpty());
        stringObjectMap.put("hostId", hostId);
        MetisStatLogger.logMap(getClass().getSimpleName(), "getGiftList", stringObjectMap);

        return list;
    }

    /**
     * Two calls made before the first fetch finishes each schedule a fetch, because the cache is
     * filled only when a fetch completes.
     */
    public void preloadGiftList(String hostId) {
        if (hasGiftList(hostId)) {
            return;
        }

        AsyncTaskRunner.execute(() -> fetchGiftList(hostId));
    }

    private void fetchGiftList(String hostId) {
        try {
            List<LiveSku> giftList = LiveApiFacade.LiveRmiClient.listSkus(LiveSdk.getCountry(), hostId);
            if (giftList != null) {
                giftListCache.put(hostId, giftList);
            }
            // Listeners are notified even when the server returned null and nothing was cached, so
            // they should not assume the list is present.
            notifyGiftListChanged();

            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("isEmpty", giftList == null || giftList.isEmpty());
            stringObjectMap.put("hostId", hostId);
            MetisStatLogger.logMap(getClass().getSimpleName(), "requestGiftList", stringObjectMap);
        } catch (MobileClientException e) {
            e.printStackTrace();

            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("hostId", hostId);
            MetisStatLogger.logThrowableWithMap(getClass().getSimpleName(), "requestGiftList", e, stringObjectMap);
        }
    }

    private void resetSelection(String hostId) {
        if (giftListCache.containsKey(hostId)) {
            List<LiveSku> liveSkus = giftListCache.get(hostId);
            if (liveSkus != null) {
                for (LiveSku sku : liveSkus) {
                    sku.setSelect(false);
                }
            }
        }
    }


    /**
     * Clears only the first selected item in list order: if items 2 and 4 are selected, only item
     * 2 is cleared.
     */
    public void deselectFirst(String hostId) {
        if (giftListCache.containsKey(hostId)) {
            List<LiveSku> liveSkus = giftListCache.get(hostId);
            if (liveSkus != null) {
                for (LiveSku sku : liveSkus) {
                    if (sku.isSelect()) {
                        sku.setSelect(false);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Only the gift lists and their listeners are dropped; balances and balance listeners stay.
     */
    public void clear() {
        giftListCache.clear();
        giftListListeners.clear();
    }

    private void notifyGiftListChanged() {
        for (GiftListListener listener : giftListListeners) {
            listener.onGiftListChanged();
        }
    }

    private void notifyCoinsChanged() {
        for (CoinsListener listener : coinsListeners) {
            listener.onCoinsChanged();
        }
    }

    private void notifyDiamondsChanged() {
        for (DiamondsListener listener : diamondsListeners) {
            listener.onDiamondsChanged();
        }
    }

    /**
     * Asset
     * For gold coins refresh
     */
    public void refreshCoins() {
        // Does nothing while logged out.
        if (AccountManager.isLoggedIn()) {
            AsyncTaskRunner.execute(this::fetchCoins);
        }
    }

    private void fetchCoins() {
        try {
            coins = LiveApiFacade.LiveRmiClient.countLives();
            notifyCoinsChanged();
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
    }


    public void refreshAssets() {
        if (AccountManager.isLoggedIn()) {
            AsyncTaskRunner.execute(this::fetchAssets);
        }
    }

    private void fetchAssets() {
        try {
            PayAsset payAsset = LiveApiFacade.LiveRmiClient.getPayAsset();
            // Both balances are stored before either notification, so a coins listener already
            // sees the new diamond count.
            coins = payAsset.coins;
            diamonds = payAsset.diamonds;
            notifyCoinsChanged();
            notifyDiamondsChanged();
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
    }

    public void updateAssets(PayAsset payAsset) {
        // Applies the payload only when its userId matches LiveSdk.getToken(); payloads for other
        // ids are ignored.
        if (payAsset.userId.equals(LiveSdk.getToken())) {
            coins = payAsset.coins;
            diamonds = payAsset.diamonds;

            notifyCoinsChanged();
            notifyDiamondsChanged();
        }
    }

    /**
     * Checks and deducts on the local balances only. Value type 0 is paid in coins, 1 in diamonds,
     * and any other type gives UN_SUPPORT. With 100 coins, a 30-coin gift leaves 70 and returns
     * SUCCESS, while a 120-coin gift returns GOLD_FAIL and changes nothing. A shortfall in
     * diamonds is reported as SILVER_FAIL.
     */
    public static SendGiftResult sendGift(LiveSku sku) {
        if (sku.getValueType() == 0) {
            if (GiftManager.getInstance().getCoins() >= sku.getCoins()) {
                GiftManager.getInstance().setCoins(GiftManager.getInstance().getCoins() - sku.getCoins());
                return SendGiftResult.SUCCESS;
            } else {
                return SendGiftResult.GOLD_FAIL;
            }
        } else if (sku.getValueType() == 1) {
            if (GiftManager.getInstance().getDiamonds() >= sku.getDiamonds()) {
                GiftManager.getInstance().setDiamonds(GiftManager.getInstance().getDiamonds() - sku.getDiamonds());
                return SendGiftResult.SUCCESS;
            } else {
                return SendGiftResult.SILVER_FAIL;
            }
        } else {
            return SendGiftResult.UN_SUPPORT;
        }
    }


    /*
     *
     * Listeners
     *
     * */

    public interface GiftListListener {
        void onGiftListChanged();
    }

    public void addGiftListListener(GiftListListener giftListListener) {
        giftListListeners.add(giftListListener);
    }

    public void removeGiftListListener(GiftListListener giftListListener) {
        giftListListeners.remove(giftListListener);
    }


    public interface CoinsListener {
        void onCoinsChanged();
    }

    public void addCoinsListener(CoinsListener coinsListener) {
        coinsListeners.add(coinsListener);
    }

    public void removeCoinsListener(CoinsListener coinsListener) {
        coinsListeners.remove(coinsListener);
    }


    public interface DiamondsListener {
        void onDiamondsChanged();
    }

    public void addDiamondsListener(DiamondsListener listener) {
        diamondsListeners.add(listener);
    }

    public void removeDiamondsListener(DiamondsListener listener) {
        diamondsListeners.remove(listener);
    }


    public int getCoins() {
        return coins;
    }

    /**
     * Notifies listeners even when the value is unchanged.
     */
    public void setCoins(int coins) {
        this.coins = coins;
        notifyCoinsChanged();
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
        notifyDiamondsChanged();
    }
}
