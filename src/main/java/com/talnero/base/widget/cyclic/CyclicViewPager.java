/*
 * Three parts drive the loop. A page listener jumps off an extra edge page once scrolling stops. A
 * data observer moves back to the adapter's start position whenever the items change. A
 * self-reposting task moves one page forward on every interval. The task keeps reposting on the
 * view's queue until stopAutoScroll runs.
 */
package com.talnero.base.widget.cyclic;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager over a {@link CyclicViewpagerAdapter} that goes round: scrolling past the last item
 * shows the first and past the first shows the last. Auto scroll moves one page on every interval.
 */
public class CyclicViewPager extends ViewPager {

    private static final long AUTO_SCROLL_INTERVAL_MS = 3000L;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            // A single item gives a count of 1, so nothing moves. From the last real item the
            // pager moves to the extra page after it, and the idle jump then takes it to page 1.
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            // Reposts even when it did not move, so auto scroll starts working if more items
            // arrive later.
            postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };

    /**
     * After setItems the pager goes straight to the start position, e.g. 1 when there are two or
     * more items.
     */
    private final DataSetObserver startPositionObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            PagerAdapter adapter = getAdapter();
            if (adapter instanceof CyclicViewpagerAdapter) {
                setCurrentItem(((CyclicViewpagerAdapter<?>) adapter).getStartPosition(), false);
            }
        }
    };

    public CyclicViewPager(Context context) {
        this(context, null);
    }

    public CyclicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_IDLE) {
                    jumpFromEdgePage();
                }
            }
        });
    }

    @Override
    public void setAdapter(@Nullable PagerAdapter adapter) {
        PagerAdapter old = getAdapter();
        // Unregistering from the old adapter stops its later changes from moving this pager.
        if (old instanceof CyclicViewpagerAdapter) {
            old.unregisterDataSetObserver(startPositionObserver);
        }
        super.setAdapter(adapter);
        if (adapter instanceof CyclicViewpagerAdapter) {
            adapter.registerDataSetObserver(startPositionObserver);
            // Observer and start position are set only for a cyclic adapter; any other adapter is
            // shown as a plain pager.
            setCurrentItem(((CyclicViewpagerAdapter<?>) adapter).getStartPosition(), false);
        }
    }

    public void startAutoScroll() {
        // Removing first means repeated calls never queue two tasks, which would double the rate.
        removeCallbacks(autoScrollTask);
        postDelayed(autoScrollTask, AUTO_SCROLL_INTERVAL_MS);
    }

    public void stopAutoScroll() {
        removeCallbacks(autoScrollTask);
    }

    /**
     * On the extra page before the first item or after the last one, moves without animation to
     * the real page showing the same item.
     */
    private void jumpFromEdgePage() {
        PagerAdapter adapter = getAdapter();
        if (!(adapter instanceof CyclicViewpagerAdapter)) {
            return;
        }
        int realCount = ((CyclicViewpagerAdapter<?>) adapter).getRealCount();
        if (realCount <= 1) {
            return;
        }
        int position = getCurrentItem();
        // Example with three items: positions 0 to 4 show c, a, b, c, a; stopping at 0 jumps to 3
        // and stopping at 4 jumps to 1, the real pages with the same item.
        if (position == 0) {
            setCurrentItem(realCount, false);
        } else if (position == realCount + 1) {
            setCurrentItem(1, false);
        }
    }
}
