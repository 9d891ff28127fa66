/*
 * Builds a notification from the stored item for a notify id and posts it under that id's hash
 * code, the same key removeNotify cancels with. showNotify reads the item, makes sure the channel
 * exists, and points the tap at a view intent for the stream's link. It then adds the optional
 * large icon, timeout and silence before posting. Both methods reach the system through the
 * context held by ObjectStore.
 */
package com.lenovo.anyshare;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

/**
 * Shows and removes the personal push notifications, read from NotifyDatabase by notify id. A tap
 * opens the item through its deep link (live room page, portal "push_<type>"). Inside the quiet
 * window (PushSilenceUtils) or when asked to be silent, a notification makes no sound.
 */
public class PushManager {
    private static final String CHANNEL_ID = "push_recommend";
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void showNotify(String notifyId, String itemId, Bitmap thumb, String itemType, long validTime, boolean silent, boolean ongoing) {
        Context context = ObjectStore.getContext();
        VideoNotifyItem item = NotifyDatabase.getInstance(context).getItem(notifyId);
        // With no stored item for the id, nothing is created, not even the channel.
        if (item == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0; creating one whose id already exists does not
        // reset what the user changed on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Recommend", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The room's values as LiveEntryActivity reads them; the room id comes with the stream's info.
        Uri link = Uri.parse(DeepLinkParser.getDeepLinkScheme() + "://push/2?streamId=" + Uri.encode(itemId)
                + "&roomId=0&PortalType=" + Uri.encode("push_" + itemType));
        // setPackage keeps the link inside this app, and NEW_TASK is needed because the activity
        // starts from outside any task.
        Intent open = new Intent(Intent.ACTION_VIEW, link).setPackage(context.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // UPDATE_CURRENT makes a repeat for the same request code carry the newest link;
        // FLAG_IMMUTABLE is only known from API 23.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(item.title)
                .setContentText(item.description)
                .setTicker(item.ticker)
                .setAutoCancel(true)
                .setOngoing(ongoing)
                .setContentIntent(PendingIntent.getActivity(context, notifyId.hashCode(), open, flags));
        if (thumb != null) {
            builder.setLargeIcon(thumb);
        }
        // A timeout is set only for a future validTime: one minute ahead dismisses it after about
        // 60000 ms, while zero or a past time sets none.
        if (validTime > System.currentTimeMillis()) {
            builder.setTimeoutAfter(validTime - System.currentTimeMillis());
        }
        if (silent || PushSilenceUtils.isInSilencePeriod(context)) {
            builder.setSilent(true);
        }
        // Posting again with the same notifyId replaces the earlier notification rather than
        // adding a second.
        manager.notify(notifyId.hashCode(), builder.build());
    }

    /**
     * Cancels whatever showNotify posted for this notifyId, found through the same hash code.
     */
    public void removeNotify(String notifyId, String itemId, String itemType) {
        NotificationManager manager = (NotificationManager) ObjectStore.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notifyId.hashCode());
    }
}
