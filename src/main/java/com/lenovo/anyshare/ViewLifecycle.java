/*
 * Declares hide and show callbacks for a view.
 */
package com.lenovo.anyshare;

public interface ViewLifecycle {
    void onHide();

    void onShow();
}
