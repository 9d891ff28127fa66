package com.talnero.livesdk.square;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor is protected, so only subclasses or same-package code create it.
 */
public class LiveEmptyHolder extends RecyclerView.ViewHolder {
    protected LiveEmptyHolder() {
        super(null);
    }
}
