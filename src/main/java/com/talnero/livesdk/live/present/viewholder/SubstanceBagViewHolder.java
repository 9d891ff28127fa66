/*
 * Shows the user's bag as pages in a ViewPager2 backed by BaggageManager's paged items, switching
 * to an empty view when the bag has no items. The constructor builds the adapter and registers a
 * BaggageManager listener that stays until release; bag changes and bind both post empty-state and
 * pager refreshes through View.post. Using an item is routed by its type string: some types are
 * consumed locally first and then reported to the server in a task given to AsyncTaskRunner,
 * others are only forwarded to the bound tab listener. Page swipes send a scroll direction to the
 * page listener and the new page's items to the tab listener.
 */
package com.talnero.livesdk.live.present.viewholder;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.BagPageItem;
import com.lenovo.anyshare.BaggageManager;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftActionListener;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.live.present.bag.BViewPagerAdapter;
import com.talnero.livesdk.remote.data.BaggageItem;
import com.talnero.livesdk.widget.LiveViewPagerIndicator;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

public class SubstanceBagViewHolder extends BaseViewHolder {
    private LiveViewPagerIndicator indicator;
    private ViewPager2 pager;
    private BViewPagerAdapter pagerAdapter;
    private View emptyView;
    private View container;
    /**
     * Last selected page, starting at 0, used to pick the scroll direction.
     */
    private int currentPage = 0;
    /**
     * Tab listener set by bind; item events are forwarded to it, some only after a server call
     * finishes.
     */
    private BViewPagerAdapter.BagItemActionListener listener;
    /**
     * Page listener set by bind, which receives only bag scroll directions here.
     */
    private GiftActionListener bagTabData;
    /**
     * Attached to the adapter in initViews; it handles item events before passing them on.
     */
    private final BViewPagerAdapter.BagItemActionListener itemListener = new BViewPagerAdapter.BagItemActionListener() {
        @Override
        public void onItemUsed(BaggageItem bag, int position) {
            DensityUtils.onUserClick();
            String type = bag.getItemType();
            int itemType = -1;
            // A String switch throws NullPointerException on a null type, so every item must carry
            // one; unknown types keep code -1 and take the default branch.
            switch (type) {
                case "liveGift":
                    itemType = 0;
                    break;
                case "doubleExp":
                    itemType = 1;
                    break;
                case "steed":
                    itemType = 2;
                    break;
                case "skinCard":
                    itemType = 3;
                    break;
                case "discountCard":
                    itemType = 4;
                    break;
                case "fragment":
                    itemType = 5;
                    break;
                default:
                    break;
            }
            switch (itemType) {
                // A live gift is consumed locally and reported at once, with no server call here.
                case 0: // live gift
                    useItem(bag);
                    if (listener != null) {
                        listener.onItemUsed(bag, position);
                    }
                    break;
                case 1: // double exp
                    // consume locally, then report in the background
                    useItem(bag);
                    // The tab listener hears about this use only after getExpInfo returns, or gets
                    // onItemExpired if it throws.
                    AsyncTaskRunner.execute(() -> fetchExpInfo(bag, position));
                    break;
                case 2: // steed
                case 3: // skin card
                    // consume locally, then report in the background
                    useItem(bag);
                    // addItem reports success or expiry the same way and requests bag info in
                    // either case.
                    AsyncTaskRunner.execute(() -> addItem(bag, position));
                    break;
                case 4: // discount card
                case 5: // fragment
                // Discount cards, fragments and unknown types are not consumed here; only the tab
                // listener is told.
                default:
                    if (listener != null) {
                        listener.onItemUsed(bag, position);
                    }
                    break;
            }
        }

        // On MobileClientException the local decrement made by useItem is left as is, bag info is
        // requested again from BaggageManager and the item is reported as expired.
        private void fetchExpInfo(BaggageItem bag, int position) {
            try {
                LiveApiFacade.LiveRmiClient.getExpInfo(bag.getItemId());
                if (listener != null) {
                    listener.onItemUsed(bag, position);
                }
            } catch (MobileClientException e) {
                e.printStackTrace();
                BaggageManager.getInstance().requestBagInfo();
                if (listener != null) {
                    listener.onItemExpired(bag, position);
                }
            }
        }

        private void addItem(BaggageItem bag, int position) {
            try {
                LiveApiFacade.LiveRmiClient.addBaggageItem(bag);
                if (listener != null) {
                    listener.onItemUsed(bag, position);
                }
            } catch (MobileClientException e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onItemExpired(bag, position);
                }
            } finally {
                // Runs after both outcomes, so bag info is requested even when the server call
                // succeeded.
                BaggageManager.getInstance().requestBagInfo();
            }
        }

        @Override
        public void onItemToggled(BaggageItem bag, int position) {
            if (listener != null) {
                listener.onItemToggled(bag, position);
            }
        }

        @Override
        public void onItemExpired(BaggageItem bag, int position) {
            // Requests fresh bag info before showing the expiry toast and forwarding the event.
            BaggageManager.getInstance().requestBagInfo();
            ToastUtils.show(itemView.getContext().getString(R.string.live_item_expired), Toast.LENGTH_LONG);
            if (listener != null) {
                listener.onItemExpired(bag, position);
            }
        }

        @Override
        public void onItemUnavailable(BaggageItem bag, int position) {
            if (listener != null) {
                listener.onItemUnavailable(bag, position);
            }
        }

        @Override
        public void onItemListChanged(List<BaggageItem> items, int position) {}
    };
    /**
     * Kept in a field so release removes the same instance the constructor added.
     */
    private final BaggageManager.BagInfoListener bagChangeListener = this::onBagChanged;
    private final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if (indicator != null) {
                indicator.setCurrentIndex(position);
            }
            // Example: from page 1 to page 0 sends "left" to the page listener; the same page
            // sends nothing.
            if (bagTabData != null && currentPage != position) {
                if (currentPage < position) {
                    bagTabData.onBagScroller("right");
                } else {
                    bagTabData.onBagScroller("left");
                }
            }
            final List<List<BaggageItem>> itemList = BaggageManager.getInstance().getPagedItems();
            // The size check skips positions the manager no longer has, e.g. position 2 when only
            // two pages remain.
            if (itemList != null && listener != null && itemList.size() > position) {
                listener.onItemListChanged(itemList.get(position), position);
            }
            currentPage = position;
        }
    };

    public SubstanceBagViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
        // Stays registered with the BaggageManager singleton until release removes it.
        BaggageManager.getInstance().addListener(bagChangeListener);
    }

    private void onBagChanged() {
        // Both updates are posted, so they run after the current work; the pager is not refreshed
        // when the bag becomes empty.
        updateEmptyStateLater(BaggageManager.getInstance().getItems().isEmpty());
        if (!BaggageManager.getInstance().getItems().isEmpty()) {
            refreshPagerLater();
        }
    }

    /**
     * Only liveGift and doubleExp lower the count and only steed and skinCard change the using
     * state; any other type leaves the item unchanged.
     */
    private void useItem(BaggageItem bag) {
        String type = bag.getItemType();
        int itemType = -1;
        switch (type) {
            case "liveGift":
                itemType = 0;
                break;
            case "doubleExp":
                itemType = 1;
                break;
            case "steed":
                itemType = 2;
                break;
            case "skinCard":
                itemType = 3;
                break;
            default:
                break;
        }
        switch (itemType) {
            case 0: // live gift
            case 1: // double exp
                // Example: a count of 3 becomes 2 and the adapter redraws at once; a count of 1
                // removes the item and redraws later, and if that was the last item the empty view
                // is shown.
                if (bag.getNum() == 1) {
                    BaggageManager.getInstance().removeItem(bag);
                    refreshPagerLater();
                    if (BaggageManager.getInstance().getItems().isEmpty()){ // item empty
                        updateEmptyStateLater(true);
                    }
                } else {
                    bag.setNum(bag.getNum() - 1);
                    pagerAdapter.notifyDataSetChanged();
                }
                break;
            case 2: // steed
            case 3: // skin card
                // No redraw happens here; addItem later requests bag info whatever the server
                // answers.
                bag.setUsing(true);
                bag.setSelect(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(ListItem item) {
        // item must be a BagPageItem, or the cast throws ClassCastException.
        BagPageItem pageData = (BagPageItem) item;
        listener = pageData.getTab();
        bagTabData = pageData.getPage();
        // Same posted updates as onBagChanged, so a rebound holder shows the current bag without
        // waiting for a change.
        updateEmptyStateLater(BaggageManager.getInstance().getItems().isEmpty());
        if (!BaggageManager.getInstance().getItems().isEmpty()) {
            refreshPagerLater();
        }
    }

    @Override
    public void release() {
        super.release();
        BaggageManager.getInstance().removeListener(bagChangeListener);
    }

    private void initViews(View view) {
        // No null checks follow, so the layout must contain all four of these views.
        pager = view.findViewById(R.id.baggage_view_pager);
        indicator = view.findViewById(R.id.baggage_indicator);
        emptyView = view.findViewById(R.id.baggage_empty_view);
        container = view.findViewById(R.id.baggage_container);
        pager.registerOnPageChangeCallback(pageChangeCallback);
        // The adapter receives BaggageManager's paged items only here; later refreshes just notify
        // it.
        pagerAdapter = new BViewPagerAdapter(BaggageManager.getInstance().getPagedItems());
        pagerAdapter.setItemListener(itemListener);
        pager.setAdapter(pagerAdapter);
    }

    private void updateEmptyStateLater(boolean isEmpty) {
        // View.post runs the change on the main thread, so callers on other threads can trigger
        // it.
        container.post(() -> applyEmptyState(isEmpty));
    }

    private void applyEmptyState(boolean isEmpty) {
        container.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        indicator.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void refreshPagerLater() {
        pager.post(this::refreshPager);
    }

    private void refreshPager() {
        // The page count is re-read from the manager each time, and the indicator is re-synced to
        // the pager's current page before the adapter redraws.
        indicator.setPageCount(BaggageManager.getInstance().getPagedItems().size());
        indicator.setCurrentIndex(pager.getCurrentItem());
        pagerAdapter.notifyDataSetChanged();
    }
}
