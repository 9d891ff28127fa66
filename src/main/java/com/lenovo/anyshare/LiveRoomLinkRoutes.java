/*
 * Supplies the collector with one route, opening LiveLinkActivity for the live room link path.
 */
package com.lenovo.anyshare;

public class LiveRoomLinkRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/live/activity/live_room_link", "com.talnero.full_live.LiveLinkActivity", false);
    }
}
