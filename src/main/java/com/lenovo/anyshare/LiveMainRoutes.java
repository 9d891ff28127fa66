/*
 * Supplies the router collector with the main live module's page routes, mapping each path to an
 * activity class named by string. Every call passes two empty strings first and false last.
 */
package com.lenovo.anyshare;

public class LiveMainRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/live/activity/standard_wallet/exchange", "com.talnero.live.main.billwallet.exchange.SilverExchangeActivity", false);
        // The /home/activity/main path and three /live paths all open LiveMain2Activity. Targets
        // are plain strings, so renaming a class is not caught at compile time.
        collector.register("", "", "/home/activity/main", "com.talnero.live.main.LiveMain2Activity", false);
        collector.register("", "", "/live/activity/live_square", "com.talnero.live.main.LiveMain2Activity", false);
        collector.register("", "", "/live/activity/live_feed_list", "com.talnero.live.main.LiveMain2Activity", false);
        collector.register("", "", "/live/activity/live_chat_list", "com.talnero.live.main.LiveMain2Activity", false);
        collector.register("", "", "/live/activity/standard_wallet", "com.talnero.live.main.StandardWalletActivity", false);
        collector.register("", "", "/home/activity/flash", "com.talnero.live.main.LiveLauncherActivity", false);
        collector.register("", "", "/live/activity/live_settings", "com.talnero.live.main.SettingsActivity", false);
    }
}
