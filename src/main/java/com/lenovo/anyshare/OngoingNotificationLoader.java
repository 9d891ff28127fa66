package com.lenovo.anyshare;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the known ongoing notifications off the main thread and hands them to the screen; stores
 * the switches the user flips.
 */
public class OngoingNotificationLoader {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnItemsLoadedListener listener;

    public OngoingNotificationLoader(OnItemsLoadedListener listener) {
        this.listener = listener;
    }

    public void start() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                final List<NotificationItem> items = new ArrayList<>();
                for (String id : NotificationSwitchStore.getInstance().getIds()) {
                    items.add(new NotificationItem(id, id));
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onLoaded(items);
                        }
                    }
                });
            }
        });
    }

    public void setItemEnabled(NotificationItem item, boolean enabled) {
        NotificationSwitchStore.getInstance().setEnabled(item.getId(), enabled);
    }

    /**
     * Results that arrive after this are dropped.
     */
    public void destroy() {
        listener = null;
    }
}
