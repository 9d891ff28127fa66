package com.talnero.livesdk.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels after every item of a horizontal list but the last (on the left of the
 * item in right-to-left layouts).
 */
public class HorSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public HorSpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1) {
            return;
        }
        if (parent.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            outRect.left = space;
        } else {
            outRect.right = space;
        }
    }
}
