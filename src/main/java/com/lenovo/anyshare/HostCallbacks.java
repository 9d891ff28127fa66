package com.lenovo.anyshare;

import android.app.Activity;
import android.content.Context;

import com.talnero.entity.item.SZItem;

import java.util.Map;

/**
 * The services the host app offers hybrid pages. Each is looked up through HybridServiceLocator by
 * its path; a service that is not registered comes back null and the page's action does nothing.
 */
public interface HostCallbacks {

    interface DownloadService {
    }

    interface GameService {
        void createGameShortcut(Context context, boolean fromHybrid, String gameCenterUrl);
    }

    interface CommonService {
        /**
         * Runs an event the page asks for; param is the link or route the event opens.
         */
        void executeEvent(Context context, String id, int eventAction, String param, String portal, boolean fromApp);

        void startQrScan(Context context, String feature, String extraUrlPrefix, String customSchema);

        void onHybridRemoteActivityCreate(Activity activity);

        void onHybridRemoteActivityDestroy(Activity activity);
    }

    interface OnlineService {
        void enterVideoDetail(Context context, String portal, SZItem item);

        void enterLiveDetail(Context context, String portal, String itemId);

        void followAccountAction(Context context, String accountJson, String portal, FollowCallback callback);

        void startVideoDetailPage(Context context, String portal, String itemJson, String pveCur, long position);

        void startSubscriptionPage(Context context, String portal, String referrer, String subscriptionId, String accountJson);

        /**
         * Told whether a follow asked for by a page went through.
         */
        interface FollowCallback {
            default void onFollowed(boolean success) {
            }
        }
    }

    interface NotifyService {
        /**
         * Switches the ongoing notification of the business on, adding it when it is new.
         */
        void openOrAddItem(String bizId);

        /**
         * 1 when the business's ongoing notification is on, else 0.
         */
        int queryItemSwitch(String bizId);

        void checkAndShowNotificationDialog(Activity activity);
    }

    interface AdService {
        boolean downloadAndInstallApk(Context context, String portal, String url, String name, long fileSize, boolean autoStart, ServiceMarker.Marker marker);

        void unifiedDownload(Context context, Map params, ServiceMarker.Marker marker);

        void downloadStatus(Context context, Map params, ServiceMarker.Marker marker);
    }

    interface LocalService {
    }

    interface DispatchService {
    }

    interface LifeCycleService {
    }

    interface InterceptorService {
    }

    /**
     * Adds the host's own actions to an action group, or takes them out again.
     */
    interface ExternalActionRegistry {
        void registerExternalAction(HybridActionGroup group, boolean register);
    }
}
