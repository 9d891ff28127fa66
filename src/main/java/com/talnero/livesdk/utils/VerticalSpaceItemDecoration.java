/*
 * Adds a fixed gap below each RecyclerView item, including the last, by setting only the bottom
 * offset to the spacing given at construction.
 */
package com.talnero.livesdk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spacing;

    public VerticalSpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect, View view,
            RecyclerView parent, RecyclerView.State state) {
        // The Kotlin Intrinsics checks throw if any argument is null, before the offset is set.
        Intrinsics.checkParameterIsNotNull(outRect, "outRect");
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        Intrinsics.checkParameterIsNotNull(state, "state");
        outRect.bottom = spacing;
    }

}
