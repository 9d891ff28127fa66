/*
 * setScores stores the two scores, clamped at 0, and invalidates the view. onDraw then splits the
 * width at getLeftRatio and fills the left part with the red paint and the rest with the blue
 * paint. The colours are resolved once, in the constructor.
 */
package com.talnero.livesdk.widget.pk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.star.live.R;

/**
 * The PK score bar: the left host's share in red, the right host's in blue; equal halves while
 * both scores are 0.
 */
public class PKProcessBar extends View {

    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int leftHostScore;
    private int rightHostScore;

    public PKProcessBar(Context context) {
        this(context, null);
    }

    public PKProcessBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftPaint.setColor(ContextCompat.getColor(context, R.color.color_fa3e3c));
        rightPaint.setColor(ContextCompat.getColor(context, R.color.color_0F91FF));
    }

    public void setScores(int leftScore, int rightScore) {
        // Clamping at 0 keeps the ratio within 0 to 1, so the split point never leaves the view.
        leftHostScore = Math.max(0, leftScore);
        rightHostScore = Math.max(0, rightScore);
        invalidate();
    }

    public int getLeftHostScore() {
        return leftHostScore;
    }

    public int getRightHostScore() {
        return rightHostScore;
    }

    /**
     * The left share of the width, 0.5 while both scores are 0.
     */
    public float getLeftRatio() {
        // The sum is taken as a long, because two large int scores such as Integer.MAX_VALUE and 1
        // would wrap to a negative total.
        long total = (long) leftHostScore + rightHostScore;
        // With scores 30 and 10, the total is 40 and the ratio is 0.75. On a 400 px wide view the
        // split falls at 300.
        return total == 0 ? 0.5f : leftHostScore / (float) total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float split = getWidth() * getLeftRatio();
        // A ratio of 0 gives the left rectangle zero width, and a ratio of 1 does the same to the
        // right one.
        canvas.drawRect(0, 0, split, getHeight(), leftPaint);
        canvas.drawRect(split, 0, getWidth(), getHeight(), rightPaint);
    }
}
