/*
 * Supplies the collector with one route, opening WebClientActivity for the hybrid webclient path.
 */
package com.lenovo.anyshare;

public class WebClientRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/hybrid/activity/webclient", "com.talnero.hybrid.ui.deprecated.WebClientActivity", false);
    }
}
