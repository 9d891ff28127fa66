/*
 * Follows one ViewPager at a time. refresh sets the circle count, and onPageSelected sets which
 * circle is filled. onMeasure and onDraw both lay the row out from count, radius and gap. The
 * count is read again only by setViewPager and refresh. selected starts at 0 and follows the pager
 * only once a page is selected.
 */
package com.talnero.base.widget.cyclic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of circles, one per item of the pager's adapter; the circle of the shown item is filled
 * white and the others half transparent. Pager positions of a {@link CyclicViewpagerAdapter} are
 * turned into item indexes.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private ViewPager viewPager;
    private int count;
    private int selected;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes scale with density: at density 2.0 the radius is 6px and the gap 12px.
        radius = 3 * density;
        gap = 6 * density;
        selectedPaint.setColor(Color.WHITE);
        // Alpha 0x80 is half opacity.
        normalPaint.setColor(0x80FFFFFF);
    }

    public void setViewPager(ViewPager pager) {
        // Detaching from the previous pager stops it from moving this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
        }
        refresh();
    }

    /**
     * Reads the item count again, after the adapter's items changed.
     */
    public void refresh() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof CyclicViewpagerAdapter) {
            count = ((CyclicViewpagerAdapter<?>) adapter).getRealCount();
        } else {
            count = adapter == null ? 0 : adapter.getCount();
        }
        // Resets when the items shrink, so the filled index never points past the last circle.
        if (selected >= count) {
            selected = 0;
        }
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        if (adapter instanceof CyclicViewpagerAdapter) {
            // Skipped when the adapter is not cyclic, so the pager position is used as the index.
            // Example for a cyclic one with three items: pager position 4 becomes item 0.
            position = ((CyclicViewpagerAdapter<?>) adapter).toRealPosition(position);
        }
        selected = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: three circles, radius 6px and gap 12px give 36 + 24 = 60px plus padding; with
        // no items only the padding is left.
        int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * gap)
                + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = count * 2 * radius + Math.max(0, count - 1) * gap;
        // The row is centred on the whole view width, and x starts at the first circle's centre,
        // one radius in from the row's left edge.
        float x = (getWidth() - contentWidth) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == selected ? selectedPaint : normalPaint);
            x += 2 * radius + gap;
        }
    }
}
