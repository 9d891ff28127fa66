package com.talnero.listplayer.widget;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A view that can display by an auto fixed width to height(default aspect ratio) predefined
 */
public class RatioByWidthImageView_3 extends AppCompatImageView {
    /**
     * width/height
     */
    private float ratio;

    /**
     * Same sizing as RatioByWidthImageView: width 480 at ratio 0.75 gives height 640. The ratio
     * starts at 0, so nothing changes until setRatio or setWHRatio is called.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = this.getMeasuredWidth();
        if(this.ratio > 0.0F) {
            int h = (int)((float)w / this.ratio);
            if(h != this.getMeasuredHeight()) {
                this.setMeasuredDimension(w, h);
            }
        }

    }

    /**
     * An equal value skips both the assignment and the invalidate.
     */
    public void setRatio(float ratio, boolean invalidate) {
        if(this.ratio != ratio) {
            this.ratio = ratio;
            if(invalidate) {
                this.invalidate();
            }

        }
    }

    public void setWHRatio(float wHRatio) {
        this.setRatio(wHRatio, true);
    }

    public float getWHRatio() {
        return this.ratio;
    }

    protected RatioByWidthImageView_3() {
        super(null);
    }
}
