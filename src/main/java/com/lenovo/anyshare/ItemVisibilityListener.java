package com.lenovo.anyshare;

/**
 * Told, per row position, whether a tracked list's row is now visible.
 */
public interface ItemVisibilityListener {
    void onItemViewVisible(boolean visible, int position);
}
