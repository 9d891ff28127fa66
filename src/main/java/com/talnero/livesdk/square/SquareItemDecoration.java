/*
 * Gives each grid cell equal padding on opposite sides. Selectable items get sectionSpacing on top
 * and bottom, other items rowSpacing, and every item columnSpacing on left and right. It reads the
 * items from the parent's adapter, which it casts to SquareAdapter. Because both neighbours pad,
 * rows with rowSpacing 8 end up 16 apart.
 */
package com.talnero.livesdk.square;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


public class SquareItemDecoration extends RecyclerView.ItemDecoration {
    private final int sectionSpacing;
    private final int rowSpacing;
    private final int columnSpacing;

    public SquareItemDecoration(int sectionSpacing, int rowSpacing, int columnSpacing) {
        this.sectionSpacing = sectionSpacing;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        SquareAdapter adapter = (SquareAdapter) parent.getAdapter();
        // A view without an adapter position, such as one being removed, falls back to rowSpacing
        // without reading the list.
        boolean isSelectable = adapter != null && position != RecyclerView.NO_POSITION
                && adapter.getItems().get(position).isSelectable();
        if (isSelectable) {
            outRect.bottom = outRect.top = sectionSpacing;
            outRect.right = outRect.left = columnSpacing;
        } else {
            outRect.bottom = outRect.top = rowSpacing;
            outRect.right = outRect.left = columnSpacing;
        }
    }
}
