/*
 * Draws a radio button whose start drawable and text are centered together instead of sitting at
 * the start edge. onDraw measures the drawable, the padding and the trimmed text, then shifts the
 * canvas by half of the free width. The normal drawing runs inside that shift.
 */
package com.talnero.livesdk.personalpage.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lenovo.anyshare.DensityUtils;

public class DrawableCenterRadioButton extends AppCompatRadioButton {
    public DrawableCenterRadioButton(Context context) {
        super(context);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        Drawable leftDrawable = drawables[0];
        // Without a start drawable nothing is shifted and the default drawing is used.
        if (leftDrawable != null) {
            // For example, a width of 200 with a drawable of 24, padding of 8 and text of 68 gives
            // content of 100 and a shift of 50 pixels.
            int contentWidth = leftDrawable.getIntrinsicWidth() + getCompoundDrawablePadding() +
                    (int) getPaint().measureText(getText().toString().trim());
            int translateDistance = (getWidth() - contentWidth) / 2;
            canvas.save();
            // Shift the content to the center, mirrored for right-to-left layouts
            canvas.translate(translateDistance * (DensityUtils.isRtl() ? -1 : 1), 0);
        }
        super.onDraw(canvas);
        // The restore runs only under the same condition as the save, which keeps the save and
        // restore calls paired.
        if (leftDrawable != null) {
            canvas.restore();
        }
    }
}
