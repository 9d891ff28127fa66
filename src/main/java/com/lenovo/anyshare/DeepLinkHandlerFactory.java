package com.lenovo.anyshare;

import android.util.SparseArray;

/**
 * The page ids a deep link may name and the route each opens.
 */
public class DeepLinkHandlerFactory {
    private static final SparseArray<String> ROUTES = new SparseArray<>();

    static {
        ROUTES.put(1, "/home/activity/main");
        ROUTES.put(2, "/live/activity/live_room");
        ROUTES.put(3, "/live/activity/live_web");
        ROUTES.put(4, "/live/activity/standard_wallet");
        ROUTES.put(5, "/live/activity/live_personal_homepage");
        ROUTES.put(6, "/live/activity/family_home");
        ROUTES.put(7, "/live/activity/live_feed_detail");
    }

    /**
     * Null for a page id no route answers to.
     */
    public static DeepLinkHandler create(int pageId, String params) {
        String route = ROUTES.get(pageId);
        return route == null ? null : new DeepLinkHandler(route);
    }
}
