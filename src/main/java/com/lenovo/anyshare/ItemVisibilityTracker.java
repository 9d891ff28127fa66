/*
 * Tells a listener, for each adapter position in a RecyclerView's visible range, whether that item
 * counts as visible. attach stores the view and listener and may add a scroll listener that runs
 * checkVisibility on scrolls and scroll-state changes; callers can also call checkVisibility
 * directly. checkVisibility reads the first and last visible positions from the layout manager,
 * merging per-span values for staggered grids. reportItemVisibility then reports true only when
 * more than half of the item's measured size along the scroll axis is on screen.
 */
package com.lenovo.anyshare;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class ItemVisibilityTracker {

    private RecyclerView recyclerView;
    private ItemVisibilityListener listener;
    /**
     * Gates positive reports. It is set true in the constructor; while it is false, every item
     * that reaches the final check is reported as not visible.
     */
    private boolean visibilityEnabled;

    public ItemVisibilityTracker() {
        this.visibilityEnabled = true;
    }

    public void attach(RecyclerView recyclerView, ItemVisibilityListener listener) {
        this.listener = listener;
        this.recyclerView = recyclerView;
        // The scroll listener is added only if the RecyclerView is VISIBLE at attach time;
        // otherwise reports come only from direct checkVisibility calls. Each attach call adds a
        // further scroll listener and keeps the earlier ones.
        if (null != this.recyclerView && this.recyclerView.getVisibility() == View.VISIBLE) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // IDLE, DRAGGING and SETTLING all run the check, so every scroll-state change
                    // re-evaluates the visible items.
                    switch (newState) {
                        case RecyclerView.SCROLL_STATE_IDLE:
                        case RecyclerView.SCROLL_STATE_DRAGGING:
                        case RecyclerView.SCROLL_STATE_SETTLING:
                            checkVisibility();
                            break;
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    checkVisibility();
                }
            });
        }
    }

    public void checkVisibility() {
        // Skips the whole pass when the list itself is off screen: not VISIBLE, hidden through an
        // ancestor, or with no part inside the window's visible area.
        if (this.recyclerView != null && recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown()
                && recyclerView.getGlobalVisibleRect(new Rect())) {
            try {
                int[] range = new int[2];
                // These defaults stand for any other layout manager: range {0,0} checks only
                // position 0, and orientation is treated as vertical.
                int orientation = RecyclerView.VERTICAL;
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    range = getLinearRange((LinearLayoutManager) layoutManager);
                    orientation = ((LinearLayoutManager) layoutManager).getOrientation();
                } else if (layoutManager instanceof GridLayoutManager) {
                    range = getGridRange((GridLayoutManager) layoutManager);
                    orientation = ((GridLayoutManager) layoutManager).getOrientation();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    range = getStaggeredRange((StaggeredGridLayoutManager) layoutManager);
                    orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
                }
                if (null == range || range.length < 2) {
                    return;
                }
                // The loop includes both ends. For a range of {3,6}, positions 3, 4, 5 and 6 are
                // each checked.
                for (int i = range[0]; i <= range[1]; i++) {
                    reportItemVisibility(layoutManager.findViewByPosition(i), i, orientation);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void reportItemVisibility(View childView, int childPosition, int orientation) {
        // Items that fail these checks get no callback at all, not a false one.
        if (childView == null || childView.getVisibility() != View.VISIBLE || !childView.isShown()
                || !childView.getGlobalVisibleRect(new Rect())) {
            return;
        }
        final Rect bounds = new Rect();
        boolean visible = childView.getGlobalVisibleRect(bounds);
        // Uses integer halving. A measured height of 200 needs a visible height over 100; a height
        // of 201 also needs over 100, because 201/2 is 100. Only the axis matching the orientation
        // is tested.
        boolean isYmoreThenHalf = orientation == RecyclerView.VERTICAL && bounds.height() > childView.getMeasuredHeight() / 2;
        boolean isXmoreThenHalf = orientation == RecyclerView.HORIZONTAL && bounds.width() > childView.getMeasuredWidth() / 2;
        boolean moreThanHalf = isYmoreThenHalf || isXmoreThenHalf;
        if (visible && visibilityEnabled && moreThanHalf) {
            listener.onItemViewVisible(true, childPosition);
        } else {
            listener.onItemViewVisible(false, childPosition);
        }
    }

    private int[] getLinearRange(LinearLayoutManager llm) {
        return new int[]{llm.findFirstVisibleItemPosition(), llm.findLastVisibleItemPosition()};
    }

    private int[] getGridRange(GridLayoutManager glm) {
        return new int[]{glm.findFirstVisibleItemPosition(), glm.findLastVisibleItemPosition()};
    }

    private int[] getStaggeredRange(StaggeredGridLayoutManager sglm) {
        // A staggered grid reports one first and one last position per span, so both arrays are
        // sized to the span count before the two are merged.
        int[] firstPositions = new int[sglm.getSpanCount()];
        int[] lastPositions = new int[sglm.getSpanCount()];
        sglm.findFirstVisibleItemPositions(firstPositions);
        sglm.findLastVisibleItemPositions(lastPositions);
        return mergeRanges(firstPositions, lastPositions);
    }

    /**
     * Takes the smallest first position and the largest last position. With spans first {4,2,3}
     * and last {7,9,8}, the result is {2,9}. Both arrays must be non-empty, because index 0 is
     * always read.
     */
    private int[] mergeRanges(int[] firstPositions, int[] lastPositions) {
        int min = firstPositions[0];
        int max = lastPositions[0];
        for (int i = 1; i < firstPositions.length; i++) {
            min = min > firstPositions[i] ? firstPositions[i] : min;
        }
        for (int i = 1; i < lastPositions.length; i++) {
            max = max < lastPositions[i] ? lastPositions[i] : max;
        }
        return new int[]{min, max};
    }

}
