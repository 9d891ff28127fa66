/*
 * Wraps a User with a selected flag that starts false and toggles through setSelected, while the
 * user reference never changes.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

public class UserItem {

    private final User user;

    private boolean selected;

    public UserItem(User user) {
        this.user = user;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public User getUser() {
        return user;
    }
}
