/*
 * Binds a data object to a cyclic image pager. Subclasses extract the page items and the extra sub
 * items from the data, and bindData fills the adapter and hands sub items to bindSubItems. It then
 * schedules auto scroll and refreshes the indicator. Unbinding stops the scroll.
 */
package com.talnero.base.holder;

import com.talnero.base.widget.cyclic.CirclePageIndicator;
import com.talnero.base.widget.cyclic.CyclicViewPager;
import com.talnero.base.widget.cyclic.CyclicViewpagerAdapter;

import java.util.List;

public abstract class BaseImgPagerHolder<D, T, A> extends BaseRecyclerViewHolder<D> {

    private CirclePageIndicator indicator;
    private CyclicViewPager viewPager;
    private CyclicViewpagerAdapter<T> adapter;

    protected BaseImgPagerHolder() {
        super(null, 0);
    }

    protected CyclicViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onBindViewHolder(D info) {
        super.onBindViewHolder(info);
        // Null data keeps whatever the holder showed last, and auto scroll is not restarted.
        if (info == null) {
            return;
        }
        bindData(info);
    }

    @Override
    public void onUnbindViewHolder() {
        super.onUnbindViewHolder();
        stopAutoScroll();
    }

    /**
     * Items shown as pages of the pager.
     */
    protected abstract List<T> getPageItems(D info);

    /**
     * Extra items bound next to the pages.
     */
    protected abstract List<A> getSubItems(D info);

    protected void bindData(D info) {
        List<T> pageItems = getPageItems(info);
        // getPageItems must not return null, because isEmpty is called on it directly. Non-empty
        // lists are set from position 1, and updateIndicator later selects
        // adapter.getStartPosition().
        if (pageItems.isEmpty()) {
            adapter.setItems(pageItems);
        } else {
            adapter.setItemsFromPosition(pageItems, 1);
        }

        List<A> subItems = getSubItems(info);
        // Unlike page items, sub items may be null; null or empty lists skip bindSubItems.
        if (subItems != null && !subItems.isEmpty()) {
            bindSubItems(info, subItems);
        }

        // post defers starting the scroll until the pager's message queue runs, after the current
        // bind pass has finished.
        getViewPager().post(new Runnable() {
            @Override
            public void run() {
                getViewPager().startAutoScroll();
            }
        });
        updateIndicator(pageItems);
    }

    protected abstract void bindSubItems(D info, List<A> subItems);

    public void stopAutoScroll() {
        if (viewPager != null) {
            viewPager.stopAutoScroll();
        }
    }

    protected void updateIndicator(List<T> pageItems) {
        indicator.refresh();
        if (pageItems != null && !pageItems.isEmpty()) {
            indicator.onPageSelected(adapter.getStartPosition());
        }
    }

}
