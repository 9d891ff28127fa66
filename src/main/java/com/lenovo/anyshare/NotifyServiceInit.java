/*
 * Registers the hybrid notify service and the ongoing-notification service with the router
 * registry, both passing false and Integer.MAX_VALUE.
 */
package com.lenovo.anyshare;

public class NotifyServiceInit {
    public static void registerServices() {
        RouterServiceRegistry.register(HostCallbacks.NotifyService.class, "/hybrid/service/hybrid/service/notify", HybridNotifyService.class, false, Integer.MAX_VALUE);
        RouterServiceRegistry.register(OngoingNotifyService.class, "/notify/service/ongoing", OngoingNotifyServiceImpl.class, false, Integer.MAX_VALUE);
    }
}
