/*
 * Contract for a popup dialog: show or dismiss it and report its visibility, priority, show
 * condition, host activity and frozen white-list membership.
 */
package com.lenovo.anyshare;

import androidx.fragment.app.FragmentActivity;

public interface PopupDialog {

    void show();

    void dismiss();

    boolean isShowing();

    int getPriority();

    boolean shouldShow();

    FragmentActivity getEnclosingActivity();

    boolean isInFrozenWhiteList();
}
