/*
 * Lets a scrollable first child scroll inside an enclosing ViewPager2 by deciding, during touch
 * interception, whether the pager may take the gesture. On ACTION_DOWN it blocks the parent's
 * interception. On ACTION_MOVE, once movement passes the touch slop, it gives the gesture back to
 * the parent or keeps it for the child based on direction and on whether the child can still
 * scroll that way. Nothing is done when no ViewPager2 is found above or the child cannot scroll
 * along the pager's axis.
 */
package com.talnero.livesdk.live.present.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    private float downY;
    private float downX;
    /**
     * Scaled touch slop from ViewConfiguration; moves below it leave the earlier disallow decision
     * in place.
     */
    private int touchSlop;


    public NestedScrollableHost(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }


    public NestedScrollableHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        touchSlop = configuration.getScaledTouchSlop();
    }


    /**
     * Walks up the parent chain one view at a time and returns the first ViewPager2. It returns
     * null when a non-View parent or the top of the tree is reached first.
     */
    private final ViewPager2 getParentViewPager() {
        ViewParent it = getParent();
        View tmp = (View) (!(it instanceof View) ? null : it);
        for (; tmp != null && !(tmp instanceof ViewPager2); tmp = (!(it instanceof View) ? null : (View) it)) {
            ViewParent v = tmp.getParent();
            it = (!(v instanceof View) ? null : v);
        }
        return (ViewPager2)(!(tmp instanceof ViewPager2) ? null : tmp);
    }

    private final View getChild() {
        return (getChildCount() > 0) ? getChildAt(0) : null;
    }

    /**
     * Maps a finger delta to a scroll direction with the opposite sign. For example, delta -1
     * gives direction 1, which asks whether the child can scroll toward its end. Only the first
     * child is checked.
     */
    private final boolean canScroll(int orientation, float delta) {
        int direction = -((int) Math.signum(delta));

        switch (orientation) {
            // Any orientation other than horizontal or vertical throws.
            case ViewPager2.ORIENTATION_HORIZONTAL: {
                View child = getChild();
                return (child != null) && child.canScrollHorizontally(direction);
            }
            case ViewPager2.ORIENTATION_VERTICAL: {
                View child = getChild();
                return (child != null) && child.canScrollVertically(direction);
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Only the parent's interception is steered here; this view's own interception result
        // stays the FrameLayout default.
        this.handleTouch(e);
        return super.onInterceptTouchEvent(e);
    }

    private final void handleTouch(MotionEvent event) {
        ViewPager2 parentViewPager = this.getParentViewPager();

        if (parentViewPager != null) {
            int parentOrientation = parentViewPager.getOrientation();
            // Probing both signs checks whether the child can scroll at all along the pager's
            // axis.
            if (canScroll(parentOrientation, -1.0F) || canScroll(parentOrientation, 1.0F)) {
                // On down the parent is blocked until the drag direction is known.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.downX = event.getX();
                    this.downY = event.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    float dx = event.getX() - this.downX;
                    float dy = event.getY() - this.downY;
                    boolean isVpHorizontal = parentOrientation == ViewPager2.ORIENTATION_HORIZONTAL;
                    // The axis the pager scrolls on counts at half weight. Example: horizontal
                    // pager, slop 16, dx 40 and dy 10 give 20 and 10. 20 passes the slop and is
                    // not perpendicular, so canScroll(horizontal, 40) decides whether the child
                    // keeps the drag toward its start.
                    float scaledDx = Math.abs(dx) * (isVpHorizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1.0F : 0.5F);
                    if (scaledDx > (float) this.touchSlop || scaledDy > (float) this.touchSlop) {
                        // gesture runs across the pager's orientation: let the parent handle it
                        boolean isPerpendicular = isVpHorizontal == (scaledDy > scaledDx);
                        if (isPerpendicular) {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (canScroll(parentOrientation, isVpHorizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }

    }
}
