package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.entity.item.SZItem;

import org.json.JSONObject;

/**
 * What pages open in the app: live rooms, a user's page, and following a user. The app has no
 * video detail page, so the video requests are only logged.
 */
public class HybridOnlineService implements HostCallbacks.OnlineService {

    @Override
    public void enterVideoDetail(Context context, String portal, SZItem item) {
        Logger.debug("HybridOnlineService", "no video detail page for " + (item == null ? null : item.getId()));
    }

    /**
     * The room is opened by its stream id; LiveEntryActivity fetches the rest from the server.
     */
    @Override
    public void enterLiveDetail(Context context, String portal, String itemId) {
        if (context == null || TextUtils.isEmpty(itemId)) {
            return;
        }
        LiveInfoBean bean = new LiveInfoBean();
        bean.streamId = itemId;
        bean.portal = portal;
        Router.getInstance().build("/live/activity/live_room").putParcelableExtra("live_room_data", bean).launch(context);
    }

    /**
     * Follows the account whose "id" the JSON holds, off the main thread; the callback hears
     * whether it went through.
     */
    @Override
    public void followAccountAction(Context context, String accountJson, String portal, final FollowCallback callback) {
        final String userId = readId(accountJson);
        if (TextUtils.isEmpty(userId)) {
            if (callback != null) {
                callback.onFollowed(false);
            }
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.subscribe(userId);
            }

            @Override
            public void callback(Exception e) {
                if (callback != null) {
                    callback.onFollowed(e == null);
                }
            }
        });
    }

    @Override
    public void startVideoDetailPage(Context context, String portal, String itemJson, String pveCur, long position) {
        Logger.debug("HybridOnlineService", "no video detail page, pve=" + pveCur);
    }

    /**
     * A subscription is a user's own page here.
     */
    @Override
    public void startSubscriptionPage(Context context, String portal, String referrer, String subscriptionId, String accountJson) {
        if (context == null || TextUtils.isEmpty(subscriptionId)) {
            return;
        }
        Router.getInstance().build("/live/activity/live_personal_homepage")
                .putStringExtra("bundle_peer_id", subscriptionId)
                .putStringExtra("portal", portal)
                .launch(context);
    }

    private static String readId(String accountJson) {
        if (TextUtils.isEmpty(accountJson)) {
            return null;
        }
        try {
            return new JSONObject(accountJson).optString("id", null);
        } catch (Exception e) {
            return null;
        }
    }
}
