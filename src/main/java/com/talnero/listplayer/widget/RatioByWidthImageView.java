/*
 * Image view whose measured height follows its measured width through a width-to-height ratio,
 * read from the ratio attribute or set in code. The base class measures first, then only the
 * height is replaced.
 */
package com.talnero.listplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talnero.live.R;

/**
 * A view can display by an auto fixed width to height(default aspect ratio) predefined
 */
public class RatioByWidthImageView extends AppCompatImageView {
    /**
     * width/height
     */
    private float ratio;

    public RatioByWidthImageView(Context context) {
        this(context, null);
    }

    public RatioByWidthImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioByWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioByWidthView);
        // Defaults to 0 when the attribute is absent, which turns off the height adjustment in
        // onMeasure.
        ratio = a.getFloat(R.styleable.RatioByWidthView_ratio, 0.0f);
        a.recycle();
    }

    /**
     * Without attributes the ratio starts at 0, so nothing changes until setRatio or setWHRatio is
     * called.
     */
    protected RatioByWidthImageView() {
        super(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        // Example: a measured width of 300 with a ratio of 1.5 gives 300 / 1.5 = 200, so the
        // height becomes 200; the int cast truncates any fraction. Ratios of 0 or below keep the
        // base height.
        if (this.ratio > 0) {
            int h = (int) (w / this.ratio);
            if (h != getMeasuredHeight()) {
                setMeasuredDimension(w, h);
            }
        }
    }

    public void setRatio(float ratio, boolean invalidate) {
        // Returns early for an unchanged value, so no redraw is requested.
        if (this.ratio == ratio) {
            return;
        }

        this.ratio = ratio;
        if (invalidate) {
            invalidate();
        }
    }


    public void setWHRatio(float wHRatio) {
        this.setRatio(wHRatio, true);
    }

    public float getWHRatio() {
        return this.ratio;
    }
}
