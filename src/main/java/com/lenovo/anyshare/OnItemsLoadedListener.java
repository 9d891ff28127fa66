package com.lenovo.anyshare;

import java.util.List;

/**
 * The ongoing notifications were read, on the main thread.
 */
public interface OnItemsLoadedListener {
    void onLoaded(List<NotificationItem> items);
}
