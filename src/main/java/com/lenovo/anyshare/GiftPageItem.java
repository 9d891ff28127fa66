/*
 * List item of view type 2 that carries a tab listener, a page listener and a mutable count.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.present.gift.PViewPagerAdapter;

public class GiftPageItem implements ListItem {
    private PViewPagerAdapter.GiftActionListener tab;
    private GiftActionListener page;

    /**
     * Starts at 0 and changes only through setCount, because the constructor doesn't set it.
     */
    private int count;

    public GiftPageItem(PViewPagerAdapter.GiftActionListener tabL,
                        GiftActionListener pageL) {
        tab = tabL;
        page = pageL;
    }

    public PViewPagerAdapter.GiftActionListener getTab() {
        return tab;
    }

    public GiftActionListener getPage() {
        return page;
    }

    public int getCount() {
        return count;
    }

    /**
     * No bounds are checked, so a negative value is stored as given.
     */
    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public int getType() {
        return 2;
    }
}
