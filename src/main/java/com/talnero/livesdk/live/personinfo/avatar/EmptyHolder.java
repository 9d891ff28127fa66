/*
 * Holder with no bound data, used for the header row and for any other view type besides frame
 * cells.
 */
package com.talnero.livesdk.live.personinfo.avatar;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyHolder extends RecyclerView.ViewHolder {
    public EmptyHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    }
}
