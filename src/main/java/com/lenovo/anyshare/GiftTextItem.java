/*
 * List item of view type 0 holding tab and page listeners plus a text string that stays null until
 * setText is called.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.present.gift.PViewPagerAdapter;

public class GiftTextItem implements ListItem {

    private PViewPagerAdapter.GiftActionListener tab;
    private GiftActionListener page;

    /**
     * Not set by the constructor, so read it only after setText or handle null.
     */
    private String text;

    public GiftTextItem(PViewPagerAdapter.GiftActionListener tabL,
                        GiftActionListener pageL) {
        tab = tabL;
        page = pageL;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public PViewPagerAdapter.GiftActionListener getTab() {
        return tab;
    }

    public GiftActionListener getPage() {
        return page;
    }

    @Override
    public int getType() {
        return 0;
    }

}
