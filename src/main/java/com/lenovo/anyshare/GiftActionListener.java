package com.lenovo.anyshare;

/**
 * What the gift panel asks of the room: login, top-up, report page and tab events, open the
 * privilege page or an activity link.
 */
public interface GiftActionListener {
    void onNeedLogin(boolean gift);

    void onTopUp(String from);

    void onGiftScroller(String page);

    void onBagScroller(String page);

    void onPrivilegeClick();

    void onTap(int position, String name);

    void onPageItemShow(int position, String name);

    void onActiveJumpUrl(String url);

    void onActiveShow();
}
