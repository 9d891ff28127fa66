/*
 * A tip bubble that is shown below an anchor view inside a ConstraintLayout parent. It removes
 * itself from its parent after 5 seconds, or at once when tapped. show attaches it only while it
 * has no parent, so at most one showing is pending per instance. Static helpers keep boolean flags
 * by string key, shared by every instance for as long as the class is loaded.
 */
package com.talnero.livesdk.live.wishlist;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lenovo.anyshare.DensityUtils;
import com.star.live.R;

import java.util.HashMap;
import java.util.Map;

public class WishlistBubbleView extends ConstraintLayout {
    /**
     * Static, so flags are shared across all bubbles and screens. A key that was never put reads
     * as false.
     */
    private static final Map<String, Boolean> markedClasses = new HashMap<>();


    /**
     * Set in initView to 30dp converted to pixels. For example, at a density of 2.0 this is 60 px.
     */
    private int offsetPx = 0;
    /**
     * One Runnable instance, so that removeCallbacks can cancel exactly the hide that show posted.
     */
    private final Runnable hideRunnable = () -> hide();

    public WishlistBubbleView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Hiding means removing the bubble from its parent. If it is already detached, nothing
     * happens.
     */
    private void hide() {
        if (this.getParent() != null && this.getParent() instanceof ViewGroup) {
            ((ViewGroup) this.getParent()).removeView(WishlistBubbleView.this);
        }
    }


    private void initView(Context context) {
        inflate(context, R.layout.live_wishlist_bubble_view, this);
        offsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        setOnClickListener(this::onBubbleClick);
        // Starts hidden until show is called.
        setVisibility(GONE);
    }


    private void onBubbleClick(View v) {
        // Cancels the pending timed hide first, then hides at once, so the timer does not fire
        // later on a removed bubble.
        WishlistBubbleView.this.removeCallbacks(hideRunnable);
        hideRunnable.run();
    }


    public void show(View parentView, View locationView, CharSequence text) {
        // A bubble that already has a parent is considered showing, so repeat calls are ignored.
        // Null views are also ignored.
        if (this.getParent() != null || parentView == null || locationView == null) {
            return;
        }
        // The anchor must be a direct child of parentView, because the constraints below refer to
        // siblings.
        if (locationView.getParent() != parentView) {
            throw new IllegalStateException("locationView's parent is not viewGroup");
        }
        TextView textView = findViewById(R.id.live_bubble_view_text);
        textView.setText(text);
        // Integer arithmetic. Example: 1080 px / 3 * 2 = 720 px maximum width.
        textView.setMaxWidth((DensityUtils.getScreenWidth(getContext()) / 3) * 2);
        // The bubble is added only to a ConstraintLayout parent, and with this view's own
        // ConstraintLayout params.
        if (parentView instanceof ConstraintLayout) {
            ConstraintLayout parent = (ConstraintLayout) parentView;
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            lp.topToBottom = locationView.getId();
            lp.endToEnd = parentView.getId();
            // The end margin puts the bubble's end offsetPx past the anchor's centre. Example:
            // parent width 1080, anchor right 1000, anchor width 100 and offset 60 give 1080 -
            // 1000 + 50 - 60 = 70 px. Before layout these sizes are 0.
            lp.setMargins(
                    0,
                    0,
                    parentView.getWidth() - locationView.getRight() + locationView.getWidth() / 2 - offsetPx,
                    0
            );
            parent.addView(WishlistBubbleView.this, lp);
        }
        setVisibility(VISIBLE);
        // Schedules the automatic hide 5 seconds after showing.
        postDelayed(hideRunnable, 5000L);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending hide so it does not run for a view that is already detached.
        removeCallbacks(hideRunnable);
        super.onDetachedFromWindow();
    }

    public static void putMarked(String key, boolean marked){
        markedClasses.put(key, marked);
    }
    public static boolean isMarked(String key){
        // A missing key gives null, which is read as false.
        Boolean b = markedClasses.get(key);
        return b != null && b;
    }
    public static void setMarked(boolean marked){
        // Stores the flag under this class's simple name as the key.
        putMarked(WishlistBubbleView.class.getSimpleName(), marked);
    }
    public static boolean getMarked(){
        return isMarked(WishlistBubbleView.class.getSimpleName());
    }

}
