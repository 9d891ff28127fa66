package com.talnero.livesdk.square;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor is protected, so only subclasses or same-package code create it, each with the
 * row's view.
 */
public class LiveEmptyHolder extends RecyclerView.ViewHolder {
    protected LiveEmptyHolder(View itemView) {
        super(itemView);
    }
}
