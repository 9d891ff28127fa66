/*
 * Shows personalized video notifications one at a time, drawing from a local store that is
 * refilled from the server. showNext drops whatever item is current, then pickNextItem takes from
 * an in-memory pending list, else from queryItems(0, waterLine), pulling more when that result is
 * small, else from queryItems(1, 100). handleReport reports the outcome for a notify id, deletes
 * it from the store, and on completion moves to the next item. Show and report events are uploaded
 * when either NetUtils network flag is true and saved in the store otherwise, and each also goes
 * to local stats.
 */
package com.lenovo.anyshare;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import com.talnero.core.net.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonNotifyExecutor extends BaseExecutor {

    private NotifyDatabase store;
    /**
     * Receives the wall-clock time of each show.
     */
    private ShowTimer showTimer;
    /**
     * The item now on screen; showNext drops it before picking another, and handleReport clears it
     * on completion so it is not counted as dropped.
     */
    private VideoNotifyItem currentItem;
    /**
     * Re-read from config on each store lookup, default 3.
     */
    private int waterLine = 0;
    /**
     * Fallback queue filled from queryItems(1, 100) and drained from the front before any store
     * lookup.
     */
    private List<VideoNotifyItem> pendingItems;
    /**
     * Last result of queryItems(0, waterLine), or of a pull when that result was empty.
     */
    private List<VideoNotifyItem> cacheItems;
    private Context context;
    /**
     * Ids already pulled, sent with the next pull request.
     */
    private NotifyBatch historyBatch;

    public PersonNotifyExecutor(Context context) {
        this.context = context;
        this.store = NotifyDatabase.getInstance(context);
        this.showTimer = new ShowTimer(context);
    }

    /**
     * 展示下一条Item
     */
    public void showNext(String why) {
        if (currentItem != null) {
            PushManager.getInstance().removeNotify(currentItem.notifyId, currentItem.itemId, currentItem.itemType);
            NotifyTracker.trackDropped(context, currentItem);
            // Drop events go only to local stats and never through the upload-or-store path used
            // for show events.
            PushStats.reportPushStatus(context, new NotifyStatusEvent(currentItem.notifyId, "Push_RecommendDrop", "", why));
        }
        currentItem = pickNextItem();
        // When nothing is left, the one notification whose id is the hash of a fixed tag string is
        // cancelled, so no stale item stays on screen.
        if (currentItem == null) {
            // 缓存耗尽
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel("person_notify_id".hashCode());
            return;
        }
        PushManager.getInstance().showNotify(currentItem.notifyId, currentItem.itemId, null, currentItem.itemType, currentItem.validTime, false, false);
        NotifyTracker.trackShown(context, currentItem);
        reportPushStatus(context, new NotifyStatusEvent(currentItem.notifyId, "Push_RecommendShow", currentItem.extra, why));
        // Records the show time and saves the item with status 1, the value the fallback query in
        // pickNextItem asks for.
        showTimer.setLastShowTime(System.currentTimeMillis());
        currentItem.status = 1;
        store.updateItem(currentItem);
    }

    private VideoNotifyItem pickNextItem() {
        // Pending items come first and skip both the store and the network.
        if (pendingItems != null && pendingItems.size() > 0) {
            return pendingItems.remove(0);
        }
        // The water line is read fresh on each call and passed as the second query argument.
        waterLine = LiveConfig.getInt(context, "notify_person_water_line", 3);
        cacheItems = store.queryItems(0, waterLine);
        Logger.debug("PersonNotifyExecutor", "preExecute mWaterLine = " + waterLine + " mCacheItems size = " + cacheItems.size());
        if (cacheItems.size() <= 0) {
            cacheItems = pullNotifyItems();
        } else if (cacheItems.size() <= waterLine) {
            pullNotifyItems();
        }
        // cacheItems is reassigned on every call that reaches this point, so its first entry is
        // returned without being removed.
        if (cacheItems.size() > 0) {
            return cacheItems.get(0);
        }
        // With nothing from the store or the pull, the fallback list is kept as pendingItems so
        // later calls drain it in order without querying.
        pendingItems = store.queryItems(1, 100);
        if (pendingItems.size() <= 0) {
            return null;
        }
        return pendingItems.remove(0);
    }

    /**
     * 1.上报状态
     * 2.删除数据库中对应item
     * 3.若是completed，那么立马展示下一条；若是cancel，通知PushManager
     */

    public void handleReport(final Context context, final Intent intent) {
        // Any exception ends handling silently. Steps after the one that threw are skipped.
        try {
            String reportId = intent.getStringExtra("report_id");
            String reportStatus = intent.getStringExtra("report_status");
            String itemId = intent.getStringExtra("item_id");
            String itemType = intent.getStringExtra("item_type");
            // If the stored item is gone, the status is still reported, with empty extra.
            VideoNotifyItem item = store.getItem(reportId);
            reportPushStatus(context, new NotifyStatusEvent(reportId, reportStatus, item != null ? item.extra : ""));
            // The stored row is deleted before the status branch, whatever the status.
            store.deleteItem(reportId);
            // Cancel removes the shown notification, completed shows the next item, and any other
            // status stops after the delete.
            if ("Push_RecommendCancel".equals(reportStatus)) {
                PushManager.getInstance().removeNotify(reportId, itemId, itemType);
            } else if ("Push_RecommendCompleted".equals(reportStatus)) {
                // The completed item is not dropped again; showNext drops any other item showing.
                if (currentItem != null && reportId != null && reportId.equals(currentItem.notifyId)) {
                    currentItem = null;
                }
                showNext("auto");
            }
        } catch (Exception ignored) {
        }
    }

    public void removeItem(String reportId) {
        // Deletes only the stored row; currentItem and any shown notification are left as they
        // are.
        store.deleteItem(reportId);
    }

    /**
     * Tries to upload the single event and saves it in the store when the upload returns false;
     * local stats are sent either way, and any exception is logged and swallowed.
     */
    private void reportPushStatus(Context context, NotifyStatusEvent event) {
        try {
            List<NotifyStatusEvent> notifyStatusEvents = new ArrayList<>();
            notifyStatusEvents.add(0, event);
            Logger.debug("PersonNotifyExecutor", "reportOrInsertPushStatus reportStatus = " + event.notifyId + " " + event.eventName);
            if (!uploadStatuses(notifyStatusEvents)) {
                store.insertStatus(event);
            }
            PushStats.reportPushStatus(context, event);
        } catch (Exception e) {
            Logger.warn("PersonNotifyExecutor", "reportOrInsertPushStatus", e);
        }
    }

    private List<VideoNotifyItem> pullNotifyItems() {
        // The history limit defaults to 100 and bounds the batch of past ids sent with the pull.
        int hisLimit = LiveConfig.getInt(context, "notify_person_his_limit", 100);
        historyBatch = store.getHistoryBatch(hisLimit);
        Logger.debug("PersonNotifyExecutor", "pullNotifyItem list = " + historyBatch.pulledIds.toString());
        // The request size comes from NotifyQuota, and the pulled list is stored before it is
        // returned so later queries see it.
        int size = NotifyQuota.getInstance(context).getPullSize();
        List<VideoNotifyItem> list = PushApi.Client.pullItems(context, historyBatch.pulledIds, size);
        Logger.debug("PersonNotifyExecutor", "pullNotifyItem size = " + list.size() + " size = " + size);
        if (list.size() > 0) {
            store.insertItems(list);
        }
        return list;
    }

    private boolean uploadStatuses(List<NotifyStatusEvent> events) {
        Pair<Boolean, Boolean> result = NetUtils.getNetworkStatus(context);
        // With neither network flag set, returns false without a request, which makes the caller
        // save the event.
        if (!(result.first || result.second)) return false;
        return PushApi.Client.reportStatuses(context, events);
    }
}
