/*
 * Two callbacks for a confirm or cancel choice, neither taking arguments.
 */
package com.lenovo.anyshare;

public interface ConfirmListener {
    void onConfirm();
    void onCancel();
}
