/*
 * Replaces a run of text with a padded, rounded-corner box of one colour holding the text in
 * another; getSize reserves the room that draw then fills.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text as a small tag: the text in textColor on a rounded background of bgColor.
 */
public class TagBackgroundSpan extends ReplacementSpan {

    private final int textColor;
    private final int bgColor;
    private final float padding;
    private final float radius;

    public TagBackgroundSpan(Context context, int textColor, int bgColor) {
        this.textColor = textColor;
        this.bgColor = bgColor;
        // Padding and corner radius are 4 and 3 density-independent pixels turned into pixels, so
        // at density 2 they are 8 and 6.
        float density = context.getResources().getDisplayMetrics().density;
        this.padding = 4 * density;
        this.radius = 3 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Text width plus padding on both sides; for example 40 px of text with padding 8 gives
        // 56.
        return (int) (paint.measureText(text, start, end) + padding * 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is put back after drawing.
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end);
        paint.setColor(bgColor);
        canvas.drawRoundRect(new RectF(x, top, x + width + padding * 2, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(oldColor);
    }
}
