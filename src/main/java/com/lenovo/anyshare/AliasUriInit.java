/*
 * Registers the LiveMainRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class AliasUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_5a440e0fd09cbbc18350d1a0f754ef24",
                LiveMainRoutes.class, false);
    }
}
