/*
 * A ProgressBar with one extra method that passes a ColorStateList on to the platform's tint for
 * the indeterminate drawable.
 */
package com.talnero.widget.materialprogressbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A progress bar whose indeterminate spinner can be tinted.
 */
public class MaterialProgressBar extends ProgressBar {

    public MaterialProgressBar(Context context) {
        super(context);
    }

    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the indeterminate drawable is tinted; the determinate progress drawable keeps its own
     * colors.
     */
    public void setSupportIndeterminateTintList(ColorStateList tint) {
        setIndeterminateTintList(tint);
    }
}
