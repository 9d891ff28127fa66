/*
 * Supplies the collector with one route, opening OngoingNotificationActivity for the
 * ongoing-notify management path.
 */
package com.lenovo.anyshare;

public class OngoingNotifyRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/notify/activity/ongoing_notify", "com.talnero.notify.ongoing.manage.view.OngoingNotificationActivity", false);
    }
}
