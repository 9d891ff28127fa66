/*
 * Registers HybridRegisterLiveService for HostCallbacks.ExternalActionRegistry with the router
 * registry, passing false and Integer.MAX_VALUE.
 */
package com.lenovo.anyshare;

public class HybridLiveServiceInit {
    public static void registerServices() {
        RouterServiceRegistry.register(HostCallbacks.ExternalActionRegistry.class, "/hybrid/service/hybrid/service/registerlive",
                HybridRegisterLiveService.class, false, Integer.MAX_VALUE);
    }
}
