/*
 * Supplies the router collector with five settings page routes, each mapping a /setting/activity
 * path to an activity class by string. The about target sits in com.talnero.live.info, while the
 * other four sit under com.lenovo.anyshare.
 */
package com.lenovo.anyshare;

public class SettingRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/setting/activity/storagesetting", "com.lenovo.anyshare.activity.StorageSetActivity", false);
        collector.register("", "", "/setting/activity/about", "com.talnero.live.info.AboutActivity", false);
        collector.register("", "", "/setting/activity/usersetting", "com.lenovo.anyshare.setting.UserSettingsActivity", false);
        collector.register("", "", "/setting/activity/interest", "com.lenovo.anyshare.main.preference.interest.InterestActivity", false);
        collector.register("", "", "/setting/activity/language", "com.lenovo.anyshare.main.preference.activity.LanguageSettingActivity", false);
    }
}
