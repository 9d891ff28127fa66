/*
 * Supplies the router collector with four login page routes, each mapping a /login/activity path
 * to an activity class by string. Three targets sit in login.ui.activity; the offline login target
 * sits in login.offline.
 */
package com.lenovo.anyshare;

public class LoginRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        collector.register("", "", "/login/activity/chooseLogin", "com.talnero.login.ui.activity.ChooseLoginActivity", false);
        collector.register("", "", "/login/activity/countryCode", "com.talnero.login.ui.activity.CountryCodesActivity", false);
        collector.register("", "", "/login/activity/login", "com.talnero.login.ui.activity.LoginActivity", false);
        collector.register("", "", "/login/activity/loginOffline", "com.talnero.login.offline.LoginOfflineActivity", false);
    }
}
