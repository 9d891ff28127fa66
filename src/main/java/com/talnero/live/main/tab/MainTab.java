package com.talnero.live.main.tab;

import com.star.live.R;

/**
 * The tabs of the home screen, in bar order. The name is what "main_tab_name" carries; the route
 * is the path that opens the home screen on this tab.
 */
public enum MainTab {
    HOME("m_home", "tag_home", "/live/activity/live_square", R.string.live_main_tab_home),
    FEED("m_feed", "tag_feed", "/live/activity/live_feed_list", R.string.live_main_tab_moments),
    CHAT("m_chat", "tag_chat", "/live/activity/live_chat_list", R.string.live_main_tab_chat),
    ME("m_me", "tag_me", null, R.string.live_main_tab_me);

    private final String tabName;
    private final String tag;
    private final String route;
    private final int titleRes;

    MainTab(String tabName, String tag, String route, int titleRes) {
        this.tabName = tabName;
        this.tag = tag;
        this.route = route;
        this.titleRes = titleRes;
    }

    /**
     * The tag of the tab's fragment.
     */
    public String getTag() {
        return tag;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * The tab with this name or route path, or null.
     */
    public static MainTab find(String nameOrRoute) {
        for (MainTab tab : values()) {
            if (tab.tabName.equals(nameOrRoute) || (tab.route != null && tab.route.equals(nameOrRoute))) {
                return tab;
            }
        }
        return null;
    }
}
