/*
 * Works out each cell's offsets so that every gap is split between the two cells beside it in
 * fractions that depend on the column. Each cell in a row then loses the same total width, which
 * keeps the columns equal. All public constructors delegate to the private one, and only the
 * four-argument boolean form turns on the header mode.
 */
package com.talnero.livesdk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid of spanCount columns. With includeEdge the outer edges get
 * the gap too. With hasHeader the first item is a full-width header: it gets no offsets and the
 * cells after it are counted from 0.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private final boolean hasHeader;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this(spanCount, spacing, spacing, includeEdge, false);
    }

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean hasHeader) {
        this(spanCount, spacing, spacing, includeEdge, hasHeader);
    }

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this(spanCount, horizontalSpacing, verticalSpacing, includeEdge, false);
    }

    private GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing,
                                      boolean includeEdge, boolean hasHeader) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A child with no adapter position, such as one being removed during an animation, gets no
        // offsets set.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The header gets zero offsets. Counting down by one makes the first cell after the header
        // column 0 of the first row.
        if (hasHeader) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            position--;
        }
        // The column comes from position % spanCount, which assumes every cell spans exactly one
        // column.
        int column = position % spanCount;
        if (includeEdge) {
            // For spanCount 3 and spacing 30, the offsets are: column 0 gets left 30 and right 10,
            // column 1 gets 20 and 20, column 2 gets 10 and 30. Each cell loses 40 in total, and
            // every inner gap comes to 10+20=30. Integer division can drop a pixel when the
            // spacing does not divide evenly.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            // Only the first row gets a top offset. Every row gets a bottom offset, so the gap
            // between rows is verticalSpacing once, not twice.
            if (position < spanCount) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // For spanCount 3 and spacing 30, the offsets are: column 0 gets left 0 and right 20,
            // column 1 gets 10 and 10, column 2 gets 20 and 0. Each cell loses 20, the inner gaps
            // are 30, and there is no outer margin.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (position >= spanCount) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
