/*
 * Registers two hybrid and app service implementations with the router registry, each with
 * Integer.MAX_VALUE as the final argument, passing true and false respectively.
 */
package com.lenovo.anyshare;

public class CommonServiceInit {
    public static void registerServices() {
        RouterServiceRegistry.register(HostCallbacks.CommonService.class, "/hybrid/service/hybrid/service/common", HybridCommonService.class, true, Integer.MAX_VALUE);
        RouterServiceRegistry.register(MainAppService.class, "/app/service/appProperties", AppRouterService.class, false, Integer.MAX_VALUE);
    }
}
