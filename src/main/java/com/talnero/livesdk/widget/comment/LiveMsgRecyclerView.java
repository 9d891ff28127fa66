/*
 * A RecyclerView for the live message feed. It hands message adds, removals and new-tip clicks to
 * a MsgHelper built in init, and flushes that helper's pending messages when the view turns
 * visible. setAdapter gives the helper the adapter before RecyclerView gets it, then jumps to the
 * newest item. Touch handling claims each gesture on DOWN. At the first vertical move past the
 * touch slop, it decides once whether to let the parent take the gesture. The bottom fading edge
 * is turned off.
 */
package com.talnero.livesdk.widget.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.MsgHelper;
import com.lenovo.anyshare.NewTipClickListener;

public class LiveMsgRecyclerView<T extends BaseMsgAdapter<LiveMessage, BaseMsgViewHolder<LiveMessage>>>
        extends RecyclerView {
    private int lastX;
    private int lastY;
    private boolean intercepting;
    /**
     * Static, so every instance shares the value written by the latest init; it holds the system's
     * scaled touch slop.
     */
    private static int touchSlop;
    private MsgHelper msgHelper;

    public LiveMsgRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public LiveMsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveMsgRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        msgHelper = new MsgHelper<>(this);
        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setAddDuration(300);
        itemAnimator.setMoveDuration(100);
        setItemAnimator(itemAnimator);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void setVisibility(int visibility) {
        // Flushes only on a change to VISIBLE from another state, with an adapter set and messages
        // pending in the helper. A call while already visible flushes nothing.
        if (visibility == View.VISIBLE && getVisibility() != visibility && getAdapter() != null && !msgHelper.isEmpty()) {
            msgHelper.flush();
        }
        super.setVisibility(visibility);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // The helper is given the adapter and reset before RecyclerView sees it. A null adapter
        // skips the scroll below.
        msgHelper.setAdapter((BaseMsgAdapter) adapter);
        msgHelper.reset();
        super.setAdapter(adapter);
        if (adapter != null) {
            // Jumps to the last position so the newest message is shown.
            scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    protected float getTopFadingEdgeStrength() {
        return super.getTopFadingEdgeStrength();
    }

    @Override
    protected float getBottomFadingEdgeStrength() {
        // Zero strength removes the bottom fade; the other three edges keep the default.
        return 0;
    }

    @Override
    protected float getLeftFadingEdgeStrength() {
        return super.getLeftFadingEdgeStrength();
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength();
    }

    public void addMessage(LiveMessage msg) {
        msgHelper.addMessage(msg);
    }

    public void removeMessage(LiveMessage msg) {
        msgHelper.removeMessage(msg);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On DOWN the parent is asked not to intercept, so this list gets the gesture
                // first.
                getParent().requestDisallowInterceptTouchEvent(true);
                intercepting = true;
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = x - lastX;
                int offsetY = y - lastY;
                // The flag makes the check run once per gesture, on the first move whose vertical
                // distance from DOWN reaches the slop.
                if (intercepting && Math.abs(offsetY) >= touchSlop) {
                    intercepting = false;
                    if (!allowParentIntercept(offsetX, offsetY)) {
                        // Clearing the disallow request lets the parent intercept later events of
                        // this gesture.
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Updated only on DOWN, so the offset checked is the distance from DOWN, not the
        // delta of one event.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
        }
        return super.dispatchTouchEvent(e);
    }

    /**
     * Returns false only when the list is at its bottom and the finger has moved up by at least
     * the slop. Bottom means the last item is fully visible, or no item is fully visible and the
     * last one is partly visible. For example, with slop 8 and the last item fully visible, a move
     * of -20 returns false and releases the touch, while +20 keeps it here.
     */
    private boolean allowParentIntercept(int offsetX, int offsetY) {
        // Any other layout manager keeps the gesture in the list.
        if (!(getLayoutManager() instanceof LinearLayoutManager)) {
            return true;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getLayoutManager();
        int lastCompletelyVisibleItemPosition = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        boolean releaseTouch = lastCompletelyVisibleItemPosition == linearLayoutManager.getItemCount() - 1
                || (lastCompletelyVisibleItemPosition == RecyclerView.NO_POSITION && linearLayoutManager.findLastVisibleItemPosition() == linearLayoutManager.getItemCount() - 1);
        if (releaseTouch && offsetY <= -touchSlop) {
            return false;
        }
        return true;
    }

    public void setNewTipClickListener(NewTipClickListener listener) {
        msgHelper.setNewTipClickListener(listener);
    }
}
