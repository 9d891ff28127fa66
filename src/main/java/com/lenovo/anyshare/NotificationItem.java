package com.lenovo.anyshare;

/**
 * One ongoing notification a user can switch: the business id and the title shown for it.
 */
public class NotificationItem {
    private final String id;
    private final String title;

    public NotificationItem(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
