package com.lenovo.anyshare;

/**
 * A user flipped a notification's switch; the answer says whether the switch may stay as asked.
 */
public interface OnItemSwitchListener {
    boolean onItemSwitch(NotificationItem item, boolean newValue);
}
