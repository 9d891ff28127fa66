package com.lenovo.anyshare;

/**
 * The empty slot of a gift page (shown as the red envelope cell); it holds no gift.
 */
public class PlaceholderItem implements ListItem {

    public static final int TYPE_PLACEHOLDER = 1;

    @Override
    public int getType() {
        return TYPE_PLACEHOLDER;
    }
}
