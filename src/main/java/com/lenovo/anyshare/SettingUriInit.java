/*
 * Registers the SettingRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class SettingUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_f68b2b9f17e4bdbe3649c22aa145ce58",
                SettingRoutes.class, false);
    }
}
