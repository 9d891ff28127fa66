/*
 * Adds a clear button to an edit text by putting an icon in the end compound drawable slot while
 * the field has focus and holds text. Releasing a tap over that icon empties the field.
 * onTextChanged and onFocusChanged both recompute the icon's visibility, so either change updates
 * it. The setText("") in onTouchEvent triggers onTextChanged again, which then hides the icon.
 */
package com.talnero.livesdk.personalpage.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.star.live.R;

public class ClearableEditText extends AppCompatEditText {

    private Drawable clearIcon;

    public ClearableEditText(Context context) {
        super(context);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    private void initClearIcon() {
        clearIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_edit_text_clear);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // This runs on each text change. The focus check keeps the icon off when text is set
        // programmatically into an unfocused field.
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Index 2 is the end slot, which is the only slot setClearIconVisible changes.
            Drawable rightIcon = getCompoundDrawablesRelative()[2];
            // Hit area is the icon's width inside the end padding: width 300, end padding 16 and
            // icon 48 accept x from 236 to 284.
            // In a right-to-left layout the end is on the left, so x is measured from the right edge.
            float x = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - event.getX() : event.getX();
            if (rightIcon != null && x <= (getWidth() - getPaddingEnd())
                    && x >= (getWidth() - getPaddingEnd() - rightIcon.getBounds().width())) {
                setText("");
            }
        }
        // The event is still passed on, so normal cursor placement and focus handling run even
        // after a clear.
        return super.onTouchEvent(event);
    }

    /**
     * All four relative slots are rewritten, with start, top and bottom copied back unchanged, so
     * only the end slot switches between the icon and null.
     */
    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(getCompoundDrawablesRelative()[0],
                getCompoundDrawablesRelative()[1],
                visible ? clearIcon : null,
                getCompoundDrawablesRelative()[3]);
    }
}
