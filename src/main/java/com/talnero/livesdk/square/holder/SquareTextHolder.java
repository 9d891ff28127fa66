/*
 * A row holder with no fields or binding; it only wraps the given item view, which is shown as
 * inflated.
 */
package com.talnero.livesdk.square.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SquareTextHolder extends RecyclerView.ViewHolder {
    public SquareTextHolder(@NonNull View itemView) {
        super(itemView);
    }
}
