/*
 * Registers the OngoingNotifyRoutes route registrar with the router registry under a generated
 * key, passing false.
 */
package com.lenovo.anyshare;

public class NotifyUriInit {
    public static void registerUriInit() {
        RouterServiceRegistry.register(RouteRegistrar.class, "com.sankuai.waimai.router.generated.UriAnnotationInit_fd0af1c0e917fc37db33644e7e03a001",
                OngoingNotifyRoutes.class, false);
    }
}
