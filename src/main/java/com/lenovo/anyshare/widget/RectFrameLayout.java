package com.lenovo.anyshare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame whose height follows its width: height = width x ratio (a ratio of 0 leaves the
 * measured height as it is).
 */
public class RectFrameLayout extends FrameLayout {
    private float ratio;

    public RectFrameLayout(Context context) {
        this(context, null);
    }

    public RectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((int) (width * ratio), View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
