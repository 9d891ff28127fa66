/*
 * Color filter in SRC_ATOP mode: the solid color replaces each drawn pixel's color but keeps its
 * alpha, which tints a shape.
 */
package com.lenovo.anyshare;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.annotation.ColorInt;

public class TintColorFilter extends PorterDuffColorFilter {

    public TintColorFilter(@ColorInt int color) {
        super(color, PorterDuff.Mode.SRC_ATOP);
    }
}
