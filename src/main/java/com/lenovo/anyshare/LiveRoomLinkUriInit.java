/*
 * Registers the LiveRoomLinkRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class LiveRoomLinkUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_31ac9b4b9c728a9cd5bd81768956648",
                LiveRoomLinkRoutes.class, false);
    }
}
