/*
 * Draws a floating overlay window over other apps. The constructor inflates the given layout and
 * builds non-focusable, wrap-content window params anchored top-start. show adds the view to the
 * window manager once, and dismiss closes the popup and removes it. onTouchEvent tells a drag from
 * a tap by the touch slop: drags move the window, and a tap shows the popup built by
 * setPopupWindow. Taps do nothing until setPopupWindow has been called.
 */
package com.talnero.full_live.ui.widget;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * A small window over other apps while the screen is broadcast. It can be dragged; a tap opens a
 * popup whose clickable views report to the popup item click listener.
 */
public class FloatingView extends FrameLayout {
    private final WindowManager mWindowManager;
    private final WindowManager.LayoutParams mLayoutParams;
    private PopupWindow mPopupWindow;
    private View.OnClickListener mOnPopupItemClickListener;
    /**
     * Distance in pixels a finger must move before the touch counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownRawX;
    private float mDownRawY;
    /**
     * The window position at ACTION_DOWN; moves add the finger's total offset to it instead of
     * summing small steps.
     */
    private int mDownX;
    private int mDownY;
    private boolean mDragging;

    public FloatingView(Context context, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this);
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // TYPE_APPLICATION_OVERLAY is needed from Android O on; older versions use TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        mLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-start gravity, x and y are offsets from the screen's top-left, which is what
        // the drag code changes.
        mLayoutParams.gravity = Gravity.TOP | Gravity.START;
    }

    /**
     * The popup shown on a tap: every view of the layout that has an id reports its clicks.
     */
    public void setPopupWindow(int layoutId) {
        View content = LayoutInflater.from(getContext()).inflate(layoutId, null);
        // A focusable popup takes touches and closes when the user taps outside it.
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        wireClicks(content);
    }

    private void wireClicks(View view) {
        // Each view with an id closes the popup, then passes itself to the listener, so the
        // listener can branch on v.getId().
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(v -> {
                mPopupWindow.dismiss();
                if (mOnPopupItemClickListener != null) {
                    mOnPopupItemClickListener.onClick(v);
                }
            });
        }
        // Descends into every ViewGroup, so nested items are wired too; a group with its own id
        // also gets a listener.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                wireClicks(group.getChildAt(i));
            }
        }
    }

    public void setOnPopupItemClickListener(View.OnClickListener listener) {
        mOnPopupItemClickListener = listener;
    }

    public void show() {
        // A null parent means the view is not attached, so repeated show calls add it only once.
        if (getParent() == null) {
            mWindowManager.addView(this, mLayoutParams);
        }
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        // Removal is skipped when the view was never shown, so dismiss can be called at any time.
        if (getParent() != null) {
            mWindowManager.removeView(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                // Keeps the window position at touch start, so each move is measured from the
                // start point.
                mDownX = mLayoutParams.x;
                mDownY = mLayoutParams.y;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once dragging starts it stays on until the next down, even if the finger comes
                // back within the slop. Example: slop 8, dx 10 and start x 100 give x 110.
                if (mDragging || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mDragging = true;
                    mLayoutParams.x = mDownX + (int) dx;
                    mLayoutParams.y = mDownY + (int) dy;
                    mWindowManager.updateViewLayout(this, mLayoutParams);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is an up with no drag; it shows the popup below the window.
                if (!mDragging && mPopupWindow != null) {
                    mPopupWindow.showAsDropDown(this);
                }
                return true;
            default:
                // Other actions, such as cancel, go to the default handling.
                return super.onTouchEvent(event);
        }
    }
}
