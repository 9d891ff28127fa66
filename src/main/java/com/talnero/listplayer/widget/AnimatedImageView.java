/*
 * Adds no behaviour of its own: each constructor passes straight to RatioByWidthImageView, so it
 * measures and draws exactly like that view.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.util.AttributeSet;

public class AnimatedImageView extends RatioByWidthImageView {

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
