/*
 * Uses the same split as the edge-less case of a column grid. Each horizontal gap is shared by the
 * two neighbouring seats, and a top offset is added only from the second row on. A negative
 * verticalSpacing is resolved once, in the constructor.
 */
package com.talnero.livesdk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the seats of a spanCount-column grid, outer edges excluded. A negative
 * verticalSpacing uses the horizontal spacing between rows too.
 */
public class SeatGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spacing;
    private final int verticalSpacing;

    public SeatGridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing < 0 ? spacing : verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // For spanCount 4 and spacing 24, the left/right offsets are 0/18, 6/12, 12/6 and 18/0.
        // Each seat loses 18, and every inner gap is 24.
        outRect.left = column * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
