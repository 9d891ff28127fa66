/*
 * Image view that scales its drawable evenly, just enough to cover the padded content area. The
 * image stays anchored at the top-left, and the overflow on the right or bottom is cropped. It
 * uses the MATRIX scale type and recomputes the scale in both setFrame and onLayout.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 等比例缩放图片 其宽度至少要能填满view的宽度 多余截掉
 *
 */
@SuppressLint("ModuleApiLint")
public class TopCropImageView extends ImageView {

    public TopCropImageView(Context context) {
        super(context);
        initScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScaleType();
    }

    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScaleType();
    }

    @TargetApi(21)
    public TopCropImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initScaleType();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        applyTopCrop();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // getWidth still returns the old size here, before super.setFrame. The onLayout call
        // repeats the work with the new size.
        applyTopCrop();
        return super.setFrame(l, t, r, b);
    }

    private void initScaleType() {
        // MATRIX makes the view draw with the matrix set in applyTopCrop and not with a built-in
        // scale type.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * 保持比例 取宽或高截断  头部取齐 头部开始的数据不截掉
     */
    private void applyTopCrop() {
        final Drawable d = getDrawable();

        // With no drawable, the current matrix is left as it is.
        if (d == null) {
            return;
        }

        // 图片矩阵，用于缩放
        final Matrix matrix = getImageMatrix();

        // view显示区域
        final int vwidth = getWidth() - getPaddingLeft() - getPaddingRight();
        final int vheight = getHeight() - getPaddingTop() - getPaddingBottom();

        // 图片大小
        final int dwidth = d.getIntrinsicWidth();
        final int dheight = d.getIntrinsicHeight();

        // 保证图片满足view的填充方式，按大的缩放并向上取齐
        if (dwidth * vheight > dheight * vwidth) {
            // scale height
            float scale = (float) vheight / (float) dheight;
            matrix.setScale(scale, scale);
        } else {
            // The image is relatively taller, or has the same ratio. It scales to fill the width,
            // and its lower part is cut off.
            float scale = (float) vwidth / (float) dwidth;
            matrix.setScale(scale, scale);
        }
        setImageMatrix(matrix);
    }
}
