/*
 * Registers the WebClientRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class ProtocolUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_8ee6319f4f3d67254d909e871855191",
                WebClientRoutes.class, false);
    }
}
