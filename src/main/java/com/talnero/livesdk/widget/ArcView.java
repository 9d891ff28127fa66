/*
 * Draws a horizontal gradient background whose bottom edge bows downward in a shallow curve. The
 * size comes only from exact measure specs, and the gradient is rebuilt on each size change.
 * onDraw fills a rectangle down to where the arc starts, then a curved strip beneath it.
 */
package com.talnero.livesdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.star.live.R;

/**
 * 底部带圆弧的渐变背景 view
 */
public class ArcView extends View {
    private Rect clipRect = new Rect(0, 0, 0, 0);
    private Path arcPath = new Path();
    /**
     * Depth reserved for the curve, in pixels, read from a 20dp dimension.
     */
    private int arcHeight;
    private int bgColor;
    private int lgColor;
    private Paint paint;
    /**
     * Updated only for EXACTLY specs. Otherwise the previous value, initially 0, is reported as
     * the measured size.
     */
    private int measuredWidth;
    private int measuredHeight;
    private LinearGradient gradient;

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
            arcHeight=(int)getResources().getDimension(R.dimen.common_dimens_20dp);
            bgColor= getResources().getColor(R.color.color_fe2b44);
            lgColor= getResources().getColor(R.color.color_f9b811);
            paint=new Paint();
            paint.setAntiAlias(true);
    }

    public ArcView(Context context) {
        this(context, null);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both colours reach the gradient only when onSizeChanged next rebuilds it.
     */
    public void setmBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setLgColor(int lgColor) {
        this.lgColor = lgColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 创建一个线性渐变
        gradient = new LinearGradient(0, 0, getMeasuredWidth(), 0, bgColor, lgColor, Shader.TileMode.CLAMP);
        // Once a shader is set, the gradient supplies the fill colours, so the setColor call in
        // onDraw shows only before the first size change.
        paint.setShader(gradient);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);
        clipRect.set(0, 0, measuredWidth, measuredHeight - arcHeight);
        canvas.drawRect(clipRect, paint);

        arcPath.moveTo(0, measuredHeight - arcHeight);
        // A quadratic curve with its control point at the bottom centre dips only half of
        // arcHeight. For a 200px height and a 20px arc, the rectangle ends at y=180 and the
        // curve's lowest point is y=190. Filling the open path closes it along y=180.
        arcPath.quadTo((measuredWidth >> 1), measuredHeight, measuredWidth, measuredHeight - arcHeight);
        canvas.drawPath(arcPath, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = widthSize;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = heightSize;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
