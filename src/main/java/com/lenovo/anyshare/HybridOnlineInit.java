/*
 * Registers HybridOnlineService for HostCallbacks.OnlineService with false, and no trailing
 * priority argument, unlike most registrations.
 */
package com.lenovo.anyshare;

public class HybridOnlineInit {
    public static void registerServices() {
        RouterServiceRegistry.register(HostCallbacks.OnlineService.class, "/hybrid/service/hybrid/service/online",
                HybridOnlineService.class, false);
    }
}
