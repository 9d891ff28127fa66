/*
 * Captures a view holder item's position and view when constructed, with loaded and failed flags
 * that start false, all as protected fields.
 */
package com.lenovo.anyshare;

import android.view.View;

public class SimpleLoadListener {

    private final String tag = "SimpleLoadListener";

    protected int position;
    protected View view;
    protected boolean isLoaded = false;
    protected boolean isFailed = false;

    public SimpleLoadListener(ViewHolderItem holderItem) {
        position = holderItem.getPosition();
        view = holderItem.getView();
    }
}
