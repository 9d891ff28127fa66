/*
 * Image view that clips both a colour fill and the image to a rounded rectangle. setCornerRadius
 * sets all four radii and the two spans used to check size. onLayout records the view's size. Both
 * of them clear the cached clip path, so onDraw rebuilds it on the next draw. With no radius set,
 * the view draws like a plain image view.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView{

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * topSpan is the smaller of the top radius pair and the bottom radius pair. leftSpan is the
     * smaller of the left pair and the right pair. onDraw clips only when the view is wider than
     * topSpan and taller than leftSpan.
     */
    private float topSpan;
    private float leftSpan;

    private float viewWidth;
    private float viewHeight;
    /**
     * Stored here instead of passed to super, so it is drawn only inside the clip. It defaults to
     * 0, which is transparent.
     */
    private int backgroundColor;
    private Path clipPath;

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All four corners share one radius. For r = 12, both spans become 24, so the clip applies
     * only when width and height are both above 24.
     */
    public void setCornerRadius(float r) {
        topLeftRadius = topRightRadius = bottomLeftRadius = bottomRightRadius = r;
        clipPath = null;
        topSpan = topLeftRadius + topRightRadius;

        if (topSpan > bottomLeftRadius + bottomRightRadius) {
            topSpan = bottomLeftRadius + bottomRightRadius;
        }
        leftSpan = topLeftRadius + bottomLeftRadius;

        if (leftSpan > topRightRadius + bottomRightRadius) {
            leftSpan = topRightRadius + bottomRightRadius;
        }

    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        postInvalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
        clipPath = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The spans stay 0 until setCornerRadius gets a positive radius. A zero or negative radius
        // also lands here.
        if(leftSpan <= 0 && topSpan <= 0) {
            super.onDraw(canvas);
            return;
        }
        // these may go wrong, leftSpan > viewHeight || topSpan > viewWidth
        if(viewWidth > topSpan && viewHeight > leftSpan) {
            // The path is built from the current size and radius and then reused. A new layout or
            // radius clears it so it is rebuilt here.
            if (clipPath == null) {
                clipPath = new Path();
                // The path runs clockwise from just after the top-left corner. Each corner is a
                // quadratic curve that uses the real corner point as its control point.
                clipPath.moveTo(topLeftRadius, 0);
                clipPath.lineTo(viewWidth - topRightRadius, 0);
                clipPath.quadTo(viewWidth, 0, viewWidth, topRightRadius);
                clipPath.lineTo(viewWidth, viewHeight - bottomRightRadius);
                clipPath.quadTo(viewWidth, viewHeight, viewWidth - topRightRadius, viewHeight);
                clipPath.lineTo(bottomLeftRadius, viewHeight);
                clipPath.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
                clipPath.lineTo(0, topLeftRadius);
                clipPath.quadTo(0, 0, topLeftRadius, 0);
            }
            // The clip stays set for super.onDraw, so the image is also cut to the rounded shape.
            canvas.clipPath(clipPath);
            canvas.drawColor(backgroundColor);
        }
        super.onDraw(canvas);
    }
}
