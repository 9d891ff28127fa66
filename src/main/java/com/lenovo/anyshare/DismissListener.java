package com.lenovo.anyshare;

/**
 * Told when a dialog was dismissed.
 */
public interface DismissListener {
    void onDismiss();
}
