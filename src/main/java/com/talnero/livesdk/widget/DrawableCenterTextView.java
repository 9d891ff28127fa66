/*
 * Text view that draws its start compound drawable and its text as one block centered
 * horizontally, by shifting the canvas before the normal draw.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lenovo.anyshare.DensityUtils;

@SuppressLint("ModuleApiLint") //ignore lint checking
public class DrawableCenterTextView extends AppCompatTextView {
    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable drawableStart = drawables[0];
        int saveCount = -1;
        if (drawableStart != null) {
            // Trailing and leading spaces are left out of the measured width, so they do not push
            // the block off center.
            float textWidth =
                getPaint().measureText(getText().toString().trim());
            int drawablePadding = getCompoundDrawablePadding();
            int drawableWidth;
            drawableWidth = drawableStart.getIntrinsicWidth();
            float bodyWidth = textWidth + drawableWidth + drawablePadding;
            // shift the content so drawable and text are centered together
            saveCount = canvas.save();
            // This is half the free width, negated in right-to-left layouts. For example, a view
            // width of 300 with text 120, drawable 24 and padding 6 gives a body of 150 and a dx
            // of 75.
            int dx = (getWidth() - (int) bodyWidth) / 2
                * (DensityUtils.isRtl() ? -1 : 1);
            canvas.translate(dx, 0);
        }
        super.onDraw(canvas);
        // Restores only when a save took place, so a view without a start drawable draws
        // unchanged.
        if (saveCount >= 0) {
            canvas.restoreToCount(saveCount);
        }
    }
}
