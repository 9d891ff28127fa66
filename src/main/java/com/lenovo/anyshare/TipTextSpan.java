/*
 * Replaces a run of text with an optional icon and the text drawn in a fixed colour. The icon is a
 * square as wide as the text size, placed either to the left of the text or above it.
 */
package com.lenovo.anyshare;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import androidx.core.content.ContextCompat;

import com.talnero.core.lang.ObjectStore;

/**
 * Draws its text in one colour, with an icon before it (topIcon, -1 for none); with changeLine the
 * icon sits above the text instead.
 */
public class TipTextSpan extends ReplacementSpan {

    private final int color;
    private final boolean changeLine;
    private final Drawable icon;

    public TipTextSpan(int topIcon, int color, boolean changeLine) {
        this.color = color;
        this.changeLine = changeLine;
        // The drawable is loaded once, with the application context from ObjectStore.
        this.icon = topIcon == -1 ? null : ContextCompat.getDrawable(ObjectStore.getContext(), topIcon);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        float width = paint.measureText(text, start, end);
        if (icon == null) {
            return (int) width;
        }
        int iconSize = (int) (paint.getTextSize());
        // With the icon above, the line's ascent and top are raised by one icon size so the line
        // grows tall enough to hold it; with the icon beside, the font metrics are left untouched.
        if (fm != null && changeLine) {
            Paint.FontMetricsInt own = paint.getFontMetricsInt();
            fm.top = own.top - iconSize;
            fm.ascent = own.ascent - iconSize;
            fm.descent = own.descent;
            fm.bottom = own.bottom;
        }
        // With the icon above, the width is the wider of text and icon (30 px text and a 40 px
        // icon give 40); beside, it is their sum, 70.
        return changeLine ? (int) Math.max(width, iconSize) : (int) width + iconSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float textX = x;
        if (icon != null) {
            int iconSize = (int) paint.getTextSize();
            int left = (int) x;
            // Beside the text, the icon's bottom sits on the baseline.
            int iconTop = changeLine ? top : y - iconSize;
            icon.setBounds(left, iconTop, left + iconSize, iconTop + iconSize);
            icon.draw(canvas);
            if (!changeLine) {
                textX += iconSize;
            }
        }
        paint.setColor(color);
        canvas.drawText(text, start, end, textX, y, paint);
        paint.setColor(oldColor);
    }
}
