package com.lenovo.anyshare;

/**
 * Hears the soft keyboard's height (0 when it is hidden) and the screen orientation.
 */
public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int height, int orientation);
}
