/*
 * Registers the LoginRoutes route registrar with the router registry under a generated key,
 * passing false.
 */
package com.lenovo.anyshare;

public class LoginUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_fc7c42d6b55129814633479c47b7f6ce",
                LoginRoutes.class, false);
    }
}
