/*
 * Holds the logged-in user's baggage items as one process-wide instance, fetched from
 * LiveApiFacade.LiveRmiClient.listBaggage and split into pages of eight. requestBagInfo starts
 * fetchBagInfo through AsyncTaskRunner. fetchBagInfo swaps in the fetched list and rebuilds the
 * pages under the instance lock, then calls every registered BagInfoListener. The methods that
 * touch items, pagedItems or listeners lock on the instance. However, getItems and getPagedItems
 * hand out the live lists, so anything the caller reads from them later happens outside that lock.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BaggageManager {
    private static final BaggageManager instance = new BaggageManager();

    public static BaggageManager getInstance() {
        return instance;
    }

    /**
     * Pages of at most eight items, rebuilt from items by paginateItems; each inner list is a
     * page.
     */
    private final List<List<BaggageItem>> pagedItems = new ArrayList<>();
    private List<BaggageItem> items = new ArrayList<>();

    private final Set<BagInfoListener> listeners = new HashSet<>();

    private BaggageManager() {
    }

    public void requestBagInfo() {
        // When no user is logged in, nothing is fetched and no listener is called.
        if (AccountManager.isLoggedIn()) {
            AsyncTaskRunner.execute(this::fetchBagInfo);
        }
    }

    private void fetchBagInfo() {
        try {
            // The network call runs before the lock is taken, so a slow request does not block
            // readers. On MobileClientException the old items stay and no listener is called.
            List<BaggageItem> fetched = LiveApiFacade.LiveRmiClient.listBaggage();
            synchronized (this) {
                items = fetched;
                if (!items.isEmpty()){
                    paginateItems();
                }
            }
            // Listeners are called only after the lock is released; see notifyBagInfoListeners.
            notifyBagInfoListeners();
        } catch (MobileClientException e) {
            e.printStackTrace();
        }
    }

    /**
     * For example, 19 items give pages of 8, 8 and 3. The ninth item finds f at 8, so it opens a
     * new page and sets f to 1, because that item is the first on the new page. An empty items
     * list leaves a single empty page.
     */
    public synchronized void paginateItems() {
        List<BaggageItem> page = new ArrayList<>();//初始化一个新页面
        pagedItems.clear();
        pagedItems.add(page);//将新页面添加到列表中
        int f = 0;
        for (BaggageItem item : items) {
            if (f < 8) {
                f++;
            } else {
                page = new ArrayList<>();//当达到8个物品时，创建一个新页面
                pagedItems.add(page);//将新页面添加到列表中
                f = 1;//当前物品计入新页面
            }
            page.add(item);//将物品添加到当前页面
        }
    }

    /**
     * selectedItem is set selected even if it is not in items. Every other item, compared by
     * equals, has its flag cleared.
     */
    public synchronized void selectItem(BaggageItem selectedItem) {
        selectedItem.setSelect(true);
        for (BaggageItem item : items) {
            if (!selectedItem.equals(item)) {
                item.setSelect(false);
            }
        }
    }

    public synchronized void removeItem(BaggageItem item) {
        items.remove(item);
        // The pages are rebuilt right away so getPagedItems matches items after the removal.
        paginateItems();
    }

    private void notifyBagInfoListeners() {
        List<BagInfoListener> snapshot;
        synchronized (this) {
            // Copying the set under the lock and calling listeners outside it lets a listener add
            // or remove listeners while the loop runs.
            snapshot = new ArrayList<>(listeners);
        }
        for (BagInfoListener listener : snapshot) {
            listener.onBagInfoGet();
        }
    }

    public synchronized void addListener(BagInfoListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(BagInfoListener listener) {
        listeners.remove(listener);
    }

    public synchronized List<List<BaggageItem>> getPagedItems() {
        return pagedItems;
    }

    public synchronized List<BaggageItem> getItems() {
        return items;
    }

    public interface BagInfoListener {
        void onBagInfoGet();
    }

    /**
     * Also drops every listener, so listeners must add themselves again after this.
     */
    public synchronized void clearAll() {

        pagedItems.clear();
        items.clear();
        listeners.clear();
    }
}
