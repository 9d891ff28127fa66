/*
 * Wraps the Banner carousel so that, at the end of each scroll, it reports which way the page
 * moved and whether a finger dragged it, and it shares touches with a vertically scrolling parent.
 * While the pager moves, the inner page listener records the page position and the smallest,
 * largest and latest non-zero scroll offsets. On the idle state it derives a Direction from these
 * and clears them for the next scroll. All three page callbacks are relayed to a
 * BannerChangeListener when one is set. dispatchTouchEvent keeps the parent from intercepting
 * swipes until a move proves mostly vertical.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.listener.OnPageChangeListener;

@SuppressLint("ModuleApiLint")
public class LiveBanner<T, BA extends BannerAdapter<T, ? extends RecyclerView.ViewHolder>> extends Banner<T, BA> {

    public enum Direction {LEFT, RIGHT}

    /**
     * The down position of the current gesture, which moves are measured against.
     */
    private float lastX;
    private float lastY;
    /**
     * Latest scroll state, page index and offsets written by the page listener; the offsets are
     * set back to zero each time the pager goes idle.
     */
    int scrollState;
    float minOffset;
    float maxOffset;
    float lastOffset;
    int position;
    boolean dragging;

    public LiveBanner(Context context) {
        super(context);

        addOnPageChangeListener(pageChangeListener);
    }

    public LiveBanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        addOnPageChangeListener(pageChangeListener);
    }

    public LiveBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addOnPageChangeListener(pageChangeListener);
    }

    private final OnPageChangeListener pageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float positionOffset, @Px int positionOffsetPixels) {
            position = i;
            // Zero offsets are skipped so the resting position does not overwrite the last real
            // offset.
            if (positionOffset != 0) {
                if (positionOffset < minOffset) {
                    minOffset = positionOffset;
                }
                if (positionOffset > maxOffset) {
                    maxOffset = positionOffset;
                }
                lastOffset = positionOffset;
            }
            if (changeListener != null) {
                changeListener.onPageScrolled(i, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int i) {
            if (changeListener != null) {
                changeListener.onPageSelected(i);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
            scrollState = i;
            // A drag starts here; idle is the only state in which a direction is decided.
            if (i == ViewPager2.SCROLL_STATE_DRAGGING) {
                dragging = true;
            }
            // Captured before the reset so the idle report still says whether this scroll began
            // with a drag. A scroll that never entered the dragging state reports false.
            boolean isDrag = dragging;
            Direction direction = null;
            if (i == ViewPager2.SCROLL_STATE_IDLE) {
                // The direction depends on which extreme the last offset lies farther from.
                // Example: with minOffset 0, maxOffset 0.8 and lastOffset 0.7, the distances are
                // 0.7 against 0.1, so the result is LEFT. With lastOffset 0.3 they are 0.3 against
                // 0.5, so the result is RIGHT.
                if (Math.abs(lastOffset - minOffset) > Math.abs(lastOffset - maxOffset)) {
                    direction = Direction.LEFT;
                } else {
                    direction = Direction.RIGHT;
                }
                dragging = false;
                minOffset = 0;
                maxOffset = 0;
                lastOffset = 0;
            }

            // direction is null for every state except idle.
            if (changeListener != null) {
                changeListener.onPageScrollStateChanged(scrollState, position,
                    direction, isDrag);
            }
        }
    };

    private BannerChangeListener changeListener;

    public void setBannerChangeListener(BannerChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Receives the relayed page callbacks. onPageScrollStateChanged also gets the position from
     * the last onPageScrolled call, the direction and the drag flag.
     */
    public interface BannerChangeListener{
        void onPageScrollStateChanged(int state, int position, Direction direction, boolean dragging);
        void onPageSelected(int position);
        void onPageScrolled(int position, float positionOffset, @Px int positionOffsetPixels);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // From the first touch the parent is told not to intercept, so horizontal swipes
                // stay with the banner.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = x - lastX;
                float deltaY = y - lastY;

                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Deltas are measured from the down position, since lastX and lastY are set only on down. Once a move
                // is mostly vertical and beyond the touch slop, the parent may intercept again.
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaY) > Math.abs(deltaX)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:

                break;
        }

        // Every event still goes through normal dispatch; this override only adjusts the parent's
        // interception.
        return super.dispatchTouchEvent(ev);
    }
}
