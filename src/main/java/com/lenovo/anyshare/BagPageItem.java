/*
 * List item of view type 1 that carries a bag tab listener and a page-level gift listener to the
 * code that builds the bag page.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.present.bag.BViewPagerAdapter;

public class BagPageItem implements ListItem {

    private BViewPagerAdapter.BagItemActionListener tab;
    private GiftActionListener page;

    public BagPageItem(BViewPagerAdapter.BagItemActionListener tabListener,
                       GiftActionListener pageListener) {
        tab = tabListener;
        page = pageListener;
    }

    public BViewPagerAdapter.BagItemActionListener getTab() {
        return tab;
    }

    public GiftActionListener getPage() {
        return page;
    }

    /**
     * Returns 1, the same value GiftPacketGroup and PresenterItem report.
     */
    @Override
    public int getType() {
        return 1;
    }
}
