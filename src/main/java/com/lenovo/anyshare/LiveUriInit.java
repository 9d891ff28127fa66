/*
 * Registers the LiveRoomRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class LiveUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_c6c62f1d752fb4be7ea91505f3348959",
                LiveRoomRoutes.class, false);
    }
}
