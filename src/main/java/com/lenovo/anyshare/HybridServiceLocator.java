/*
 * Static lookups that fetch host-provided service implementations from the Router singleton by
 * path and interface type. Each single-service getter uses a path made of the same
 * /hybrid/service/hybrid/service/ prefix plus a suffix, so it returns whatever the Router holds
 * under that exact string. Changing a path here without changing where it is registered breaks the
 * lookup. getServiceProviders instead asks for all implementations of ExternalActionRegistry as a
 * list, with no path. This class keeps no cache, so each call goes back to the Router.
 */
package com.lenovo.anyshare;

import java.util.List;

public class HybridServiceLocator {

    public static HostCallbacks.DownloadService getDownloadService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/download", HostCallbacks.DownloadService.class);
    }

    public static HostCallbacks.GameService getGameService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/game", HostCallbacks.GameService.class);
    }

    public static HostCallbacks.CommonService getCommonService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/common", HostCallbacks.CommonService.class);
    }

    public static HostCallbacks.OnlineService getOnlineService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/online", HostCallbacks.OnlineService.class);
    }

    public static HostCallbacks.NotifyService getNotifyService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/notify", HostCallbacks.NotifyService.class);
    }

    public static HostCallbacks.AdService getAdService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/ad", HostCallbacks.AdService.class);
    }

    public static HostCallbacks.LocalService getLocalService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/local", HostCallbacks.LocalService.class);
    }

    public static HostCallbacks.DispatchService getDispatchService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/dispatch", HostCallbacks.DispatchService.class);
    }

    public static HostCallbacks.LifeCycleService getLifeCycleService() {
        // Unlike the other getters, whose suffix matches the service name, this path ends in
        // injectLifeCycle.
        return Router.getInstance().getService("/hybrid/service/hybrid/service/injectLifeCycle", HostCallbacks.LifeCycleService.class);
    }

    public static List<HostCallbacks.ExternalActionRegistry> getServiceProviders() {
        // Returns every registered ExternalActionRegistry, so callers handle a list rather than a
        // single provider.
        return Router.getInstance().getServices(HostCallbacks.ExternalActionRegistry.class);
    }

    public static HostCallbacks.InterceptorService getInterceptorService() {
        return Router.getInstance().getService("/hybrid/service/hybrid/service/interceptor", HostCallbacks.InterceptorService.class);
    }
}
