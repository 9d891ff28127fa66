/*
 * Rolls a one-line text from its old characters to its new ones. setText asks the char strategy
 * for each column's list of characters and its direction, using the orders added with
 * addCharOrder, and a ValueAnimator then moves progress from 0 to 1. onDraw maps progress onto
 * each column's list, drawing the current character and the next one shifted by the fractional
 * part of a line height. For example, with five characters and progress 0.5, the position is 2, so
 * the third character shows fully. A '\0' entry draws nothing and adds no width.
 */
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.yy.mobile.rollingtextview.strategy.CharOrderStrategy;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;

/**
 * Stand-in for the rolling text view library (com.yy.mobile:rollingtextview, served by no registry
 * here). A one-line text whose characters roll, column by column, from the old text to the new
 * one over the animation duration: each column shows the characters its strategy names, first to
 * last, in the strategy's direction. Reads android:textSize and android:textColor.
 */
public class RollingTextView extends View {
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Collection<Character>> charOrders = new ArrayList<>();
    private CharOrderStrategy charStrategy = Strategy.NormalAnimation();
    private long animationDuration = 750L;
    private Interpolator interpolator = new LinearInterpolator();
    private ValueAnimator animator;
    private CharSequence text = "";
    private List<Pair<List<Character>, Direction>> columns = new ArrayList<>();
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, ATTRS);
            textSize = array.getDimension(0, textSize);
            textColor = array.getColor(1, textColor);
            array.recycle();
        }
        paint.setTextSize(textSize);
        paint.setColor(textColor);
    }

    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    public void setCharStrategy(CharOrderStrategy strategy) {
        this.charStrategy = strategy;
    }

    public void addCharOrder(CharSequence order) {
        List<Character> chars = new ArrayList<>();
        for (int i = 0; i < order.length(); i++) {
            chars.add(order.charAt(i));
        }
        charOrders.add(new LinkedHashSet<>(chars));
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        setText(text, !TextUtils.isEmpty(this.text));
    }

    /**
     * Rolls from the current text to the new one, or shows it at once without animation.
     */
    public void setText(CharSequence newText, boolean animate) {
        CharSequence target = newText == null ? "" : newText;
        CharSequence source = this.text;
        int length = Math.max(source.length(), target.length());
        List<Pair<List<Character>, Direction>> newColumns = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            newColumns.add(charStrategy.findCharOrder(source, target, i, charOrders));
        }
        this.text = target;
        this.columns = newColumns;
        if (animator != null) {
            animator.cancel();
        }
        requestLayout();
        if (!animate) {
            progress = 1f;
            invalidate();
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        progress = 0f;
        animator.start();
    }

    private float columnWidth(Pair<List<Character>, Direction> column) {
        float width = 0;
        for (Character c : column.getFirst()) {
            if (c != 0) {
                width = Math.max(width, paint.measureText(String.valueOf(c)));
            }
        }
        return width;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Pair<List<Character>, Direction> column : columns) {
            width += columnWidth(column);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int height = (int) Math.ceil(metrics.bottom - metrics.top);
        setMeasuredDimension(resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.bottom - metrics.top;
        float baseline = getPaddingTop() - metrics.top;
        float x = getPaddingLeft();
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (Pair<List<Character>, Direction> column : columns) {
            List<Character> chars = column.getFirst();
            float position = progress * (chars.size() - 1);
            int current = (int) Math.floor(position);
            float offset = (position - current) * lineHeight;
            // Rolling down, the next character comes in from above; rolling up, from below.
            float sign = column.getSecond() == Direction.SCROLL_DOWN ? 1f : -1f;
            drawChar(canvas, chars.get(current), x, baseline + sign * offset);
            if (current + 1 < chars.size()) {
                drawChar(canvas, chars.get(current + 1), x, baseline + sign * (offset - lineHeight));
            }
            x += columnWidth(column);
        }
        canvas.restore();
    }

    private void drawChar(Canvas canvas, char c, float x, float y) {
        if (c != 0) {
            canvas.drawText(String.valueOf(c), x, y, paint);
        }
    }
}
